package com.welvitro.ready.ui.actions.file;

import com.eviware.soapui.SoapUICore;
import com.eviware.soapui.model.project.SaveStatus;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.monitor.TestMonitor;
import com.eviware.soapui.support.UISupport;
import com.google.inject.Inject;
import com.welvitro.ready.core.logging.ReadyApiLogger;
import com.welvitro.ready.ui.ReadyApiUi;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.slf4j.Logger;

/**
 * Menu action that confirms, saves settings and the workspace, then shuts the UI down; the window
 * close button routes here too.
 */
public class ExitAction extends AbstractAction {

    @ReadyApiLogger
    Logger logger;

    private final ReadyApiUi readyApiUi;

    private final TestMonitor testMonitor;

    private final SoapUICore soapUICore;

    private final Workspace workspace;

    @Inject
    public ExitAction(ReadyApiUi readyApiUi, TestMonitor testMonitor, SoapUICore soapUICore, Workspace workspace) {
        super("Exit");
        this.readyApiUi = readyApiUi;
        this.testMonitor = testMonitor;
        this.soapUICore = soapUICore;
        this.workspace = workspace;
        putValue(SHORT_DESCRIPTION, "Saves all projects and exits Ready! API Suite");
        putValue(ACCELERATOR_KEY, UISupport.getKeyStroke("menu Q"));
    }

    public void actionPerformed(ActionEvent e) {
        // check if any tests running
        String msg = "Exit Ready! API?";
        if (testMonitor.hasRunningTests()) {
            msg += "\n(Projects with running tests will not be saved)";
        }

        // Declining the dialog leaves everything running; only on confirm are load tests cancelled
        // before saving.
        if (UISupport.confirm(msg, "Exit")) {
            testMonitor.cancelLoadTests();
            doExit();
        }
    }

    /**
     * Settings are saved before the workspace closes; a cancelled or failed workspace close aborts
     * the exit. An exception from either step is only logged: one from saving the settings still
     * lets the workspace close, one from closing the workspace lets the exit continue.
     */
    public void doExit() {
        try {
            soapUICore.saveSettings();
        } catch (Exception ex) {
            logger.error("Error saving settings during exit", ex);
        }

        try {
            SaveStatus saveStatus = workspace.onClose();
            if (saveStatus == SaveStatus.CANCELLED || saveStatus == SaveStatus.FAILED) {
                return;
            }
        } catch (Exception ex) {
            logger.error("Error closing the workspace during exit", ex);
        }

        // Window bounds are stored before shutdown, because shutdown disposes the window.
        UISupport.saveWindowBoundsAndState();

        readyApiUi.shutdown(false);
    }
}
