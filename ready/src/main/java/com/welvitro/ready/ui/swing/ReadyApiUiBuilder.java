/*
 * buildMainWindow assembles the frame and then registers this object on the event bus. The frame
 * gets a File menu with actions from the injector, a Help menu from an action group, one toggle
 * button per module in list order, a card panel for toolbars, and the dispatcher's component in
 * the centre. handleModuleDisplayed answers each ModuleDisplayedMessage by building the module's
 * toolbar once, showing it, selecting the module's button and rebuilding the menus. activeModule
 * is the state shared by the buttons, the handler, the menus and isViewComponentVisible. The menus
 * are created in buildMainWindow, so it must run before any message is handled.
 */
package com.welvitro.ready.ui.swing;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUIActionListBuilder;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.action.swing.ActionList;
import com.google.inject.Injector;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModuleDisplayedMessage;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.ui.ModuleLicenseMapper;
import com.welvitro.ready.ui.actions.file.ExitAction;
import com.welvitro.ready.ui.actions.file.QuickCreateSecureTestAction;
import com.welvitro.ready.ui.toolbar.ReadyApiToolbarBuilder;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import net.engio.mbassy.listener.Handler;

/**
 * Builds the main window: a bar with the modules in menu-position order, the toolbar of the module
 * shown, the dispatcher's module area, and a menu bar with the File menu, the shown module's menus
 * and the Help menu.
 */
public class ReadyApiUiBuilder {
    /**
     * The action group whose entries fill the Help menu.
     */
    private static final String HELP_ACTION_GROUP = "ReadyApiHelpActionGroup";
    private final List<ReadyApiModule> modules;
    private final ReadyApiDisplayDispatcher displayDispatcher;
    private final Workspace workspace;
    private final ReadyApiToolbarBuilder toolbarBuilder;
    private final JMenuBar menuBar = new JMenuBar();
    private final JPanel toolbars = new JPanel(new CardLayout());
    /**
     * Module id mapped to its toggle button, used to put the selection back on the shown module.
     */
    private final Map<String, AbstractButton> moduleButtons = new HashMap<>();
    /**
     * Ids whose toolbar card has already been added; the card is named by the same id.
     */
    private final Set<String> builtToolbars = new HashSet<>();
    private JMenu fileMenu;
    private JMenu helpMenu;
    /**
     * Null until the first ModuleDisplayedMessage arrives.
     */
    private ReadyApiModule activeModule;

    public ReadyApiUiBuilder(List<ReadyApiModule> modules, ReadyApiDisplayDispatcher displayDispatcher, Workspace workspace,
                             ReadyApiToolbarBuilder toolbarBuilder, ModuleLicenseMapper licenseMapper) {
        this.modules = modules;
        this.displayDispatcher = displayDispatcher;
        this.workspace = workspace;
        this.toolbarBuilder = toolbarBuilder;
    }

    public JFrame buildMainWindow(String title) {
        JFrame frame = new JFrame(title);
        Injector injector = SoapUI.getSoapUICore().getInjector();
        fileMenu = new JMenu("File");
        fileMenu.add(injector.getInstance(QuickCreateSecureTestAction.class));
        fileMenu.addSeparator();
        fileMenu.add(injector.getInstance(ExitAction.class));
        helpMenu = new JMenu("Help");
        ActionList helpActions = new SoapUIActionListBuilder() {
            ActionList build() {
                return buildActions(HELP_ACTION_GROUP, workspace, false);
            }
        }.build();
        // Entries equal to SEPARATOR_ACTION become menu separators and the rest become menu items,
        // keeping the group's order.
        for (int i = 0; i < helpActions.getActionCount(); i++) {
            if (helpActions.getActionAt(i) == ActionList.SEPARATOR_ACTION) {
                helpMenu.addSeparator();
            } else {
                helpMenu.add(helpActions.getActionAt(i));
            }
        }
        // activeModule is still null here, so the bar holds only File and Help.
        showMenus();
        frame.setJMenuBar(menuBar);

        JToolBar moduleBar = new JToolBar();
        moduleBar.setFloatable(false);
        ButtonGroup group = new ButtonGroup();
        for (ReadyApiModule module : modules) {
            JToggleButton button = new JToggleButton(module.getName());
            button.setToolTipText(module.getDescription());
            button.addActionListener(e -> {
                displayDispatcher.activateModuleWithId(module.getId());
                // a disabled module shows its activation dialog instead: the shown module stays selected
                if (activeModule != null) {
                    // Clicking a toggle button selects it in the group; this puts the selection
                    // back on the shown module, and while no module is shown the clicked button
                    // stays selected.
                    moduleButtons.get(activeModule.getId()).setSelected(true);
                }
            });
            group.add(button);
            moduleBar.add(button);
            moduleButtons.put(module.getId(), button);
        }
        JPanel top = new JPanel(new BorderLayout());
        top.add(moduleBar, BorderLayout.NORTH);
        top.add(toolbars, BorderLayout.CENTER);
        frame.getContentPane().add(top, BorderLayout.NORTH);
        frame.getContentPane().add(displayDispatcher.getComponent(), BorderLayout.CENTER);
        // The window is 1200 by 800 pixels, centred on the screen because the reference component
        // is null.
        frame.setSize(1200, 800);
        frame.setLocationRelativeTo(null);
        // Registration comes last so the handler never runs before the menus and buttons it uses
        // exist.
        ReadyApiCoreModule.getEventBus().register(this);
        return frame;
    }

    @Handler
    public void handleModuleDisplayed(ModuleDisplayedMessage message) {
        // Messages can arrive on any thread; the call is posted again to the event dispatch thread
        // so Swing is touched only there.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> handleModuleDisplayed(message));
            return;
        }
        for (ReadyApiModule module : modules) {
            // A message for the module already shown, or for an unknown id, changes nothing.
            if (module.getId().equals(message.getModuleId()) && module != activeModule) {
                // Set.add returns true only the first time, so each module's toolbar is built and
                // added once.
                if (builtToolbars.add(module.getId())) {
                    toolbars.add(toolbarBuilder.buildToolBar(module, module.getGui().getModuleToolbarComponentGroupId()), module.getId());
                }
                activeModule = module;
                ((CardLayout) toolbars.getLayout()).show(toolbars, module.getId());
                // Selecting the button here keeps the bar in step when a module is shown by other
                // means than its button.
                moduleButtons.get(module.getId()).setSelected(true);
                showMenus();
            }
        }
    }

    public boolean isViewComponentVisible(String componentName) {
        // False while no module has been shown.
        return activeModule != null && activeModule.getGui().isComponentVisible(componentName);
    }

    private void showMenus() {
        // The bar is rebuilt as File, the shown module's menus, then Help; revalidate and repaint
        // make the change appear in a window that is already visible.
        menuBar.removeAll();
        menuBar.add(fileMenu);
        if (activeModule != null) {
            activeModule.getGui().getMenus().forEach(menuBar::add);
        }
        menuBar.add(helpMenu);
        menuBar.revalidate();
        menuBar.repaint();
    }
}
