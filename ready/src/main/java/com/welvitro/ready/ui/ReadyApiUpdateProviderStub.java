package com.welvitro.ready.ui;

/**
 * The update provider of a headless run, where no one could answer an update dialog: it checks
 * nothing.
 */
public class ReadyApiUpdateProviderStub implements ReadyApiUpdateProvider {
    /**
     * Returns at once without reading or showing any update status.
     */
    @Override
    public void showUpdateStatus() {
    }
}
