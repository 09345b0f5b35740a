/*
 * Builds and shows the Swing main window, and closes or restarts the application. Injected modules
 * are sorted by menu position in setModules, and getMainWindow hands that list to
 * ReadyApiUiBuilder when it lazily builds the frame, so setModules needs to have run first.
 * Closing the window is routed to the exit action. A restart request saves settings and the
 * workspace, then shutdown disposes the window, closes the lifecycle manager within three seconds,
 * may start a new process with a platform-specific command, and ends the JVM.
 */
package com.welvitro.ready.ui.swing;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.actions.SoapUIPreferencesAction;
import com.eviware.soapui.model.project.SaveStatus;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.ProSwingDialogs;
import com.eviware.soapui.support.UISupport;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.netflix.governator.lifecycle.LifecycleManager;
import com.welvitro.analytics.api.ProductInfo;
import com.welvitro.ready.apis.ApisModule;
import com.welvitro.ready.core.Core;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.ReadyApiPaths;
import com.welvitro.ready.core.event.ReadyApiEventHandler;
import com.welvitro.ready.core.logging.ReadyApiLogger;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.core.utils.TimeLimitedCodeBlock;
import com.welvitro.ready.messages.RestartRequestedMessage;
import com.welvitro.ready.starterpage.StarterPageModule;
import com.welvitro.ready.ui.ModuleLicenseMapper;
import com.welvitro.ready.ui.ReadyApiUi;
import com.welvitro.ready.ui.actions.file.ExitAction;
import com.welvitro.ready.ui.swinginvoke.SwingInvoke;
import com.welvitro.ready.ui.toolbar.ReadyApiToolbarBuilder;
import com.welvitro.ready.util.ReadyTools;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import net.engio.mbassy.listener.Handler;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;

/**
 * Guice keeps one instance per injector, so the main window built here is shared by every caller
 * of getMainWindow.
 */
@Singleton
@ReadyApiEventHandler
public class SwingReadyApiUi implements ReadyApiUi {

    @ReadyApiLogger
    Logger logger;

    private String readyApiVersion;
    private ReadyApiDisplayDispatcher displayDispatcher;
    private Workspace workspace;
    private final LifecycleManager lifecycleManager;
    private ReadyApiToolbarBuilder readyApiToolbarBuilder;
    private ExitAction exitAction;
    private ModuleLicenseMapper licenseMapper;
    /**
     * Null until getMainWindow first runs; shutdown disposes it without a check, so it assumes the
     * window was built.
     */
    private JFrame mainWindow;
    /**
     * Holds the injected modules in ascending menu-position order, ready for the UI builder.
     */
    private List<ReadyApiModule> modules;
    /**
     * Created only in buildMainWindow, so isViewComponentVisible works only after the window
     * exists.
     */
    private ReadyApiUiBuilder readyApiUiBuilder;

    @Inject
    public SwingReadyApiUi(
            ProductInfo info,
            ReadyApiDisplayDispatcher displayDispatcher,
            Workspace workspace,
            LifecycleManager lifecycleManager,
            ReadyApiToolbarBuilder readyApiToolbarBuilder,
            ExitAction exitAction,
            ModuleLicenseMapper licenseMapper) {
        // Only the version is kept from the product info; it appears in the window title and in
        // log messages.
        this.readyApiVersion = info.getVersion();
        this.displayDispatcher = displayDispatcher;
        this.workspace = workspace;
        this.lifecycleManager = lifecycleManager;
        this.readyApiToolbarBuilder = readyApiToolbarBuilder;
        this.exitAction = exitAction;
        this.licenseMapper = licenseMapper;
    }

    @Override
    @SwingInvoke
    public void runReadyApi() {
        logger.info("Starting Ready! API " + readyApiVersion);
        // The first call here builds the window as a side effect of getMainWindow.
        getMainWindow().setVisible(true);
    }

    /**
     * Builds the frame and the Mac shortcut only on the first call; later calls return the same
     * frame.
     */
    public JFrame getMainWindow() {
        if (mainWindow == null) {
            buildMainWindow();
            addStandardPreferencesShortcutOnMac();
        }
        return mainWindow;
    }


    private void buildMainWindow() {
        readyApiUiBuilder = new ReadyApiUiBuilder(modules, displayDispatcher, workspace, readyApiToolbarBuilder, licenseMapper);
        mainWindow = readyApiUiBuilder.buildMainWindow("Ready! API " + readyApiVersion);
        // Closing does nothing by itself, so the frame stays open until the exit action decides,
        // and shutdown disposes it.
        mainWindow.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        mainWindow.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // The exit action is called with a null event, so it must not depend on the event.
                exitAction.actionPerformed(null);
            }
        });
        mainWindow.setIconImages(SoapUI.getFrameIcons());
        // Registers the frame as the global main frame, dialog owner and display dispatcher used
        // by UISupport.
        UISupport.setMainFrame(mainWindow);
        UISupport.setDialogs(new ProSwingDialogs(mainWindow));
        UISupport.setDisplayDispatcher(displayDispatcher);

        // With the dashboard enabled the starter page opens first, otherwise the APIs module.
        String moduleToActivate = Core.isDashboardEnabled() ? StarterPageModule.STARTER_PAGE_MODULE_ID : ApisModule.ID;
        displayDispatcher.activateModuleWithId(moduleToActivate);
    }

    private void addStandardPreferencesShortcutOnMac() {
        if (UISupport.isMac()) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher() {
                @Override
                public boolean dispatchKeyEvent(KeyEvent e) {
                    // Only an exact Meta modifier matches: Cmd+, opens preferences, while
                    // Cmd+Shift+, does not, since the modifier value then differs.
                    int modifiers = e.getModifiers();
                    if (e.getKeyChar() == ',' && (modifiers == KeyEvent.META_DOWN_MASK || modifiers == KeyEvent.META_MASK)) {
                        SoapUIPreferencesAction.getInstance().actionPerformed(
                                new ActionEvent(mainWindow, 1, "ShowPreferences"));
                    }
                    // Returning false lets every key event, including the matched one, continue to
                    // normal dispatch.
                    return false;
                }
            });
        }
    }

    @Inject
    public void setModules(Set<ReadyApiModule> moduleSet) {
        // A set has no order, so it is copied to a list; modules at positions 3, 1, 2 end up as 1,
        // 2, 3.
        List<ReadyApiModule> sortedModules = new ArrayList<>(moduleSet);
        Collections.sort(sortedModules, new ModuleMenuPositionComparator());
        this.modules = sortedModules;
    }

    @Override
    public void shutdown(boolean doRestart) {
        // The window is disposed before the lifecycle manager is closed.
        mainWindow.dispose();
        shutdownLifecycleManager();

        if (doRestart) {
            // No launcher exists when run from the IDE, so the user is told to restart by hand.
            if (launchedFromIntelliJ()) {
                UISupport.showInfoMessage("Launcher not found.\nYou need to restart the application manually.");
            } else {
                relaunchReadyApi();
            }
        }

        // The JVM exits with code 0 whether or not a restart was started.
        System.exit(0);
    }

    /**
     * Saves the settings and the workspace as on exit, then closes and starts again; a cancelled or
     * failed save keeps the program running.
     */
    @Handler
    @SwingInvoke
    public void handleRestartRequested(RestartRequestedMessage message) {
        // A settings save error is only logged; the restart still goes ahead.
        try {
            SoapUI.getSoapUICore().saveSettings();
        } catch (IOException e) {
            logger.error("Error saving settings before restart", e);
        }
        // onClose returns the workspace save outcome; only CANCELLED or FAILED stop the restart.
        SaveStatus saveStatus = workspace.onClose();
        if (saveStatus != SaveStatus.CANCELLED && saveStatus != SaveStatus.FAILED) {
            UISupport.saveWindowBoundsAndState();
            shutdown(true);
        }
    }

    // IntelliJ's runtime jar on the class path means the application was started from the IDE
    private boolean launchedFromIntelliJ() {
        // A missing class path property becomes an empty string, so the check returns false
        // instead of failing.
        return StringUtils.defaultString(System.getProperty("java.class.path")).contains("idea_rt.jar");
    }

    private void relaunchReadyApi() {
        Path readyApiHome = ReadyApiPaths.readyApiHomeDir();
        // Holds either a single path String or a String[] command, told apart when executing
        // below.
        Object launchCommand;
        if (ReadyTools.isMac()) {
            String appBundle = null;
            try {
                // Locate the enclosing .app bundle, if any
                appBundle = readyApiHome.getParent().getParent().getParent().getParent().toString();
            } catch (Exception ignore) {
            }
            // Inside a .app bundle no relaunch is tried; the user is asked to restart manually.
            if (appBundle != null && appBundle.endsWith(".app")) {
                UISupport.showInfoMessage("Couldn't restart Ready! API on exit. You need to restart it manually.");
                return;
            }
            // Otherwise fallback to the shell script approach.
            launchCommand = readyApiHome + "/ready-api.sh";
        } else if (ReadyTools.isWindows()) {
            // Windows prefers the versioned executable, ReadyApi-<version>.exe, in the home
            // directory, and otherwise runs the batch script through cmd.
            String appPath = readyApiHome + File.separator + "ReadyApi-" + ReadyApiCoreModule.READY_API_VERSION + ".exe";
            if (new File(appPath).exists()) {
                launchCommand = new String[]{appPath};
            } else {
                launchCommand = new String[]{"cmd", "/c ", readyApiHome + File.separator + "ready-api.bat"};
            }
        } else {
            // Other systems prefer the versioned launcher without extension, and otherwise the
            // shell script.
            String appPath = readyApiHome + File.separator + "ReadyApi-" + ReadyApiCoreModule.READY_API_VERSION;
            if (new File(appPath).exists()) {
                launchCommand = appPath;
            } else {
                launchCommand = readyApiHome + File.separator + "ready-api.sh";
            }
        }
        try {
            // A single string is passed as the one element of an array, so a path with spaces stays
            // one argument.
            if (launchCommand instanceof String) {
                Runtime.getRuntime().exec(new String[]{(String) launchCommand});
            } else {
                Runtime.getRuntime().exec((String[]) launchCommand);
            }
        } catch (Throwable t) {
            // A launch failure is logged and shutdown still exits the JVM.
            logger.error("Couldn't relaunch Ready! API before exiting due to error", t);
        }
    }

    public boolean isViewComponentVisible(String componentName) {
        // The builder tracks which view components are shown; this is valid only once the window
        // is built.
        return readyApiUiBuilder.isViewComponentVisible(componentName);
    }

    private void shutdownLifecycleManager() {
        logger.info("Closing down " + readyApiVersion);
        try {
            // Waits at most three seconds for the lifecycle manager to close; a timeout or error
            // is logged and shutdown carries on.
            TimeLimitedCodeBlock.runWithTimeout(new Runnable() {

                @Override
                public void run() {
                    lifecycleManager.close();
                }
            }, 3L, TimeUnit.SECONDS);
        } catch (Throwable e) {
            logger.error("Shutdown error...", e);
        }
    }

    private class ModuleMenuPositionComparator implements Comparator<ReadyApiModule> {
        @Override
        public int compare(ReadyApiModule module, ReadyApiModule otherModule) {
            // Lower positions sort first: positions 2 and 5 give 2 - 5 = -3, so the first module
            // comes first.
            return module.getMenuPosition() - otherModule.getMenuPosition();
        }
    }
}
