/*
 * Runs the Swing desktop UI as one injected singleton that builds the main frame lazily, shows it
 * and ends the application. Guice first calls the constructor and then setModules, which stores
 * the modules sorted by menu position. The first getMainWindow call passes these modules, together
 * with the dispatcher, workspace, toolbar builder and license mapper, to ReadyApiUiBuilder, and
 * keeps that builder for view-visibility queries. Closing the frame does not exit directly; it
 * runs ExitAction's confirmation instead. shutdown disposes the frame, closes the lifecycle
 * manager under a time limit and stops the JVM.
 */
package com.welvitro.ready.ui.swing;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.actions.SoapUIPreferencesAction;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.ProSwingDialogs;
import com.eviware.soapui.support.UISupport;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.netflix.governator.lifecycle.LifecycleManager;
import com.welvitro.analytics.api.ProductInfo;
import com.welvitro.ready.core.logging.ReadyApiLogger;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.core.utils.TimeLimitedCodeBlock;
import com.welvitro.ready.starterpage.StarterPageModule;
import com.welvitro.ready.ui.ModuleLicenseMapper;
import com.welvitro.ready.ui.ReadyApiUi;
import com.welvitro.ready.ui.actions.file.ExitAction;
import com.welvitro.ready.ui.swinginvoke.SwingInvoke;
import com.welvitro.ready.ui.toolbar.ReadyApiToolbarBuilder;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.slf4j.Logger;

@Singleton
public class SwingReadyApiUi implements ReadyApiUi {

    @ReadyApiLogger
    Logger logger;

    /**
     * This comes from ProductInfo at construction and is used in the window title and in the start
     * and stop log lines.
     */
    private String readyApiVersion;
    private ReadyApiDisplayDispatcher displayDispatcher;
    private Workspace workspace;
    private final LifecycleManager lifecycleManager;
    private ReadyApiToolbarBuilder readyApiToolbarBuilder;
    private ExitAction exitAction;
    private ModuleLicenseMapper licenseMapper;

    /**
     * The frame stays null until the first getMainWindow call, and shutdown calls dispose on it
     * without a null check.
     */
    private JFrame mainWindow;
    private List<ReadyApiModule> modules;
    private ReadyApiUiBuilder readyApiUiBuilder;

    @Inject
    public SwingReadyApiUi(ProductInfo productInfo, ReadyApiDisplayDispatcher displayDispatcher, Workspace workspace, LifecycleManager lifecycleManager,
                           ReadyApiToolbarBuilder readyApiToolbarBuilder, ExitAction exitAction, ModuleLicenseMapper licenseMapper) {
        this.readyApiVersion = productInfo.getVersion();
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
        // On the first call this line also builds the frame and activates the starter page before
        // showing the window.
        getMainWindow().setVisible(true);
    }

    /**
     * Builds the window lazily on first call, and adds the Mac shortcut dispatcher with it.
     */
    public JFrame getMainWindow() {
        if (mainWindow == null) {
            // The Mac dispatcher is added only inside this branch, so it is registered once, when
            // the window is built, and not on every call.
            buildMainWindow();
            addStandardPreferencesShortcutOnMac();
        }
        return mainWindow;
    }

    private void buildMainWindow() {
        readyApiUiBuilder = new ReadyApiUiBuilder(modules, displayDispatcher, workspace, readyApiToolbarBuilder, licenseMapper);
        mainWindow = readyApiUiBuilder.buildMainWindow("Ready! API " + readyApiVersion);
        // With this setting the frame ignores the close button itself. The listener below sends
        // closing through ExitAction, so if the confirmation is declined the window stays open.
        mainWindow.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        mainWindow.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Passing a null event is acceptable because ExitAction.actionPerformed never
                // reads its event.
                exitAction.actionPerformed(null);
            }
        });

        mainWindow.setIconImages(SoapUI.getFrameIcons());
        // The frame, a dialog implementation built around it and the dispatcher are stored in
        // UISupport's static state. ProSwingDialogs needs the frame, so this step has to come
        // after the frame is built.
        UISupport.setMainFrame(mainWindow);
        UISupport.setDialogs(new ProSwingDialogs(mainWindow));
        UISupport.setDisplayDispatcher(displayDispatcher);

        // The starter page becomes the active module before the frame is first made visible.
        displayDispatcher.activateModuleWithId(StarterPageModule.STARTER_PAGE_MODULE_ID);
    }

    private void addStandardPreferencesShortcutOnMac() {
        if (UISupport.isMac()) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher() {
                public boolean dispatchKeyEvent(KeyEvent e) {
                    // Both the newer and the older meta mask are accepted, but only as the exact
                    // modifier value, so Cmd pressed together with Shift does not match.
                    int modifiers = e.getModifiers();
                    // Cmd+, opens the preferences; the event is never consumed
                    if (e.getKeyChar() == ','
                            && (modifiers == KeyEvent.META_DOWN_MASK || modifiers == KeyEvent.META_MASK)) {
                        SoapUIPreferencesAction.getInstance().actionPerformed(
                                new ActionEvent(mainWindow, 1, "ShowPreferences"));
                    }
                    return false;
                }
            });
        }
    }

    @Inject
    public void setModules(Set<ReadyApiModule> readyApiModules) {
        // The set is copied into a list so it can be sorted, because the injected set has no
        // defined order.
        List<ReadyApiModule> orderedModulesAsList = new ArrayList<ReadyApiModule>(readyApiModules);
        Collections.sort(orderedModulesAsList, new ModuleMenuPositionComparator());
        this.modules = orderedModulesAsList;
    }

    public void shutdown() {
        // The frame must already be built. The steps run in order: dispose the frame, close the
        // lifecycle manager, then exit with status 0.
        mainWindow.dispose();
        shutdownLifecycleManager();
        System.exit(0);
    }

    public boolean isViewComponentVisible(String viewComponentId) {
        // This delegates to the builder created in buildMainWindow, so it works only after
        // getMainWindow has run.
        return readyApiUiBuilder.isViewComponentVisible(viewComponentId);
    }

    private void shutdownLifecycleManager() {
        logger.info("Closing down " + readyApiVersion);
        try {
            // Closing gets at most three seconds, and any Throwable is only logged, so shutdown
            // still reaches System.exit.
            TimeLimitedCodeBlock.runWithTimeout(new Runnable() {
                @Override
                public void run() {
                    lifecycleManager.close();
                }
            }, 3L, TimeUnit.SECONDS);
        } catch (Throwable t) {
            logger.error("Shutdown error...", t);
        }
    }

    private class ModuleMenuPositionComparator implements Comparator<ReadyApiModule> {
        @Override
        public int compare(ReadyApiModule o1, ReadyApiModule o2) {
            // The modules sort in ascending menu position; for example, positions 1 and 3 give -2,
            // so the module at position 1 comes first.
            return o1.getMenuPosition() - o2.getMenuPosition();
        }
    }
}
