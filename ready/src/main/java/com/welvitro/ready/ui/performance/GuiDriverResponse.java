package com.welvitro.ready.ui.performance;

/**
 * The outcome of a GUI driver call: how long it took, the item it worked on and the error, if any.
 */
public class GuiDriverResponse {
    /**
     * Milliseconds elapsed on the driver's StopWatch when the response was made.
     */
    private final long time;
    /**
     * Target id and name are null when no item was resolved.
     */
    private final String targetId;
    private final String targetName;
    /**
     * Null on success, and getError then returns null as well.
     */
    private final Throwable error;

    public GuiDriverResponse(long time, String targetId, String targetName, Throwable error) {
        this.time = time;
        this.targetId = targetId;
        this.targetName = targetName;
        this.error = error;
    }

    public long getTime() {
        return time;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    /**
     * The error as text, so that a JMX client needs none of the program's classes to read it.
     */
    public String getError() {
        return error == null ? null : error.toString();
    }
}
