package com.welvitro.ready.util;

/**
 * Facts about the platform the program runs on.
 */
public class ReadyTools {
    /**
     * Read once at class load. "Mac OS X" and "Windows 10" match by prefix.
     */
    private static final String OS = System.getProperty("os.name").toLowerCase();

    public static boolean isMac() {
        return OS.startsWith("mac");
    }

    public static boolean isWindows() {
        return OS.startsWith("windows");
    }
}
