/*
 * Drives ExitAction through Guice with stub collaborators to check the exit sequence: confirm,
 * save settings, close the workspace, then shut down. setUp points the core's settings at a
 * temporary file and replaces the workspace's onClose with a counter that returns closeStatus. It
 * also swaps the UI's shutdown for a recorder and installs dialogs whose confirm returns
 * confirmExit. Each test sets those two flags, calls actionPerformed and checks the settings file,
 * the close count and the recorded shutdown flags.
 */
package com.welvitro.ready.ui.actions.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eviware.soapui.SoapUICore;
import com.eviware.soapui.SoapUIProCore;
import com.eviware.soapui.impl.WorkspaceImpl;
import com.eviware.soapui.model.project.SaveStatus;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.UISupport;
import com.eviware.x.dialogs.XDialogs;
import com.google.inject.Guice;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.ui.ReadyApiUi;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExitActionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Captured at construction, before setUp installs the stubs, so restoreDialogs can put the
     * real dialogs back.
     */
    private final XDialogs dialogs = UISupport.getDialogs();
    private final List<Boolean> shutdowns = new ArrayList<>();
    /**
     * Starts as SUCCESS, so onClose reports success unless a test changes it.
     */
    private SaveStatus closeStatus = SaveStatus.SUCCESS;
    private int workspaceCloses;
    /**
     * False by default, so an exit that is never confirmed is declined.
     */
    private boolean confirmExit;
    private File settingsFile;
    private ExitAction exitAction;

    @Before
    public void setUp() throws Exception {
        settingsFile = new File(folder.getRoot(), "settings.xml");
        SoapUICore core = new SoapUIProCore(null, true, settingsFile.getPath());
        Workspace workspace = new WorkspaceImpl(new File(folder.getRoot(), "workspace.xml")) {
            @Override
            public SaveStatus onClose() {
                workspaceCloses++;
                return closeStatus;
            }
        };
        ReadyApiUi ui = new ReadyApiUi() {
            public void runReadyApi() {
            }

            public void shutdown(boolean relaunch) {
                // Records the relaunch flag instead of shutting down; the list stays empty when
                // the exit stops early.
                shutdowns.add(relaunch);
            }
        };
        exitAction = Guice.createInjector(new ReadyApiCoreModule(), binder -> {
            binder.bind(ReadyApiUi.class).toInstance(ui);
            binder.bind(SoapUICore.class).toInstance(core);
            binder.bind(Workspace.class).toInstance(workspace);
        }).getInstance(ExitAction.class);
        UISupport.setDialogs(new XDialogs() {
            public void showErrorMessage(String message) {
            }

            public void showInfoMessage(String message, String title) {
            }

            public boolean confirm(String question, String title) {
                return confirmExit;
            }
        });
    }

    @After
    public void restoreDialogs() {
        UISupport.setDialogs(dialogs);
    }

    @Test
    public void confirmedExitSavesSettingsAndWorkspaceThenShutsDownWithoutRelaunch() {
        confirmExit = true;
        exitAction.actionPerformed(null);
        assertTrue(settingsFile.exists());
        assertEquals(1, workspaceCloses);
        assertEquals(Arrays.asList(false), shutdowns);
    }

    @Test
    public void failedSettingsSaveStillClosesTheWorkspace() {
        confirmExit = true;
        // A directory at the settings path makes writing the settings file fail.
        settingsFile.mkdir();
        // A cancelled close also keeps shutdown from running, so the test shows only that the
        // close still happens after the failed save.
        closeStatus = SaveStatus.CANCELLED;
        exitAction.actionPerformed(null);
        assertEquals(1, workspaceCloses);
        assertTrue(shutdowns.isEmpty());
    }

    @Test
    public void declinedExitDoesNothing() {
        exitAction.actionPerformed(null);
        assertFalse(settingsFile.exists());
        assertEquals(0, workspaceCloses);
        assertTrue(shutdowns.isEmpty());
    }

    @Test
    public void cancelledOrFailedWorkspaceCloseStopsTheExit() {
        confirmExit = true;
        // Runs the action twice on the same instance, once per failing status; each run must close
        // the workspace once and stop before shutdown.
        for (SaveStatus status : new SaveStatus[] { SaveStatus.CANCELLED, SaveStatus.FAILED }) {
            closeStatus = status;
            exitAction.actionPerformed(null);
        }
        // Settings are written although the close fails, so saving them does not depend on the
        // close result.
        assertTrue(settingsFile.exists());
        assertEquals(2, workspaceCloses);
        assertTrue(shutdowns.isEmpty());
    }
}
