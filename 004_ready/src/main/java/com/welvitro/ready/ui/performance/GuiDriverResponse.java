package com.welvitro.ready.ui.performance;

import java.io.Serializable;

/**
 * The outcome of a GUI driver call: how long it took, the item it worked on and the error, if any.
 */
public class GuiDriverResponse implements Serializable {
    private final long time;
    private final String targetId;
    private final String targetName;
    private final Throwable error;

    public GuiDriverResponse(long time, String targetId, String targetName, Throwable error) {
        this.time = time;
        this.targetId = targetId;
        this.targetName = targetName;
        this.error = error;
    }
}
