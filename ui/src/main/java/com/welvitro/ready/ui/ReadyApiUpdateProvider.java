package com.welvitro.ready.ui;

/**
 * Checks for a newer version of Ready! API and tells the user what it found.
 */
public interface ReadyApiUpdateProvider {
    /**
     * The action behind the Help menu entry calls this; both the check and the report to the user
     * happen here.
     */
    void showUpdateStatus();
}
