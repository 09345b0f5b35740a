/*
 * Supplies the Swing side of the APIs module: a projects-only navigator, a recent-items listener,
 * a starter page and eight top-level menus. Each menu is filled by an action group that is found
 * only through a shared ID string. Menus are built once in buildMenus. After that, each
 * ModelItemSelectionMessage switches six of the menus between a REST layout and a SOAP layout. The
 * menu fields and menusBuilt are set in buildMenus and read by updateMenuVisibility.
 * starterPageCallback is set in getStarterPage and read in initializeUI.
 */
package com.welvitro.ready.apis;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.iface.Operation;
import com.eviware.soapui.model.iface.Request;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.support.ModelSupport;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.ready.ClassicModuleGui;
import com.eviware.soapui.ready.ReadyApiModuleMenu;
import com.eviware.soapui.support.action.swing.ActionListBuilder;
import com.eviware.soapui.ui.AStarterPage;
import com.eviware.soapui.ui.ModelItemFilter;
import com.eviware.soapui.ui.ModuleStarterPageCallback;
import com.eviware.soapui.ui.NavigatorStyle;
import com.eviware.soapui.ui.StarterPage;
import com.eviware.soapui.ui.desktop.RecentModelItemDesktopListener;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.welvitro.ready.apis.actions.ApisModuleActionListBuilder;
import com.welvitro.ready.apis.view.starterpage.ApisModuleButtonCallback;
import com.welvitro.ready.apis.view.starterpage.ProjectModuleSampleCallback;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;
import com.welvitro.ready.core.event.ReadyApiEventHandler;
import com.welvitro.ready.ui.starterpage.BackupStarterPages;
import com.welvitro.ready.ui.swinginvoke.SwingInvoke;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;

import net.engio.mbassy.listener.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ReadyApiEventHandler
@Singleton
public class ApisModuleGui extends ClassicModuleGui {
    Logger logger = LoggerFactory.getLogger(ApisModuleGui.class);
    /**
     * These six menus are the ones updateMenuVisibility toggles. They are null until buildMenus
     * assigns them.
     */
    private JMenu restApiMenu;
    private JMenu soapApiMenu;
    private JMenu operationMenu;
    private JMenu resourceMenu;
    private JMenu restRequestMenu;
    private JMenu soapRequestMenu;
    /**
     * This guard lets a selection message that arrives before buildMenus leave the menus alone
     * instead of calling setVisible on null fields.
     */
    private boolean menusBuilt;
    private ReadyApiModuleMenu menu;
    /**
     * This field is assigned only in getStarterPage, so initializeUI can use it only after
     * getStarterPage has run.
     */
    private ModuleStarterPageCallback starterPageCallback;

    @Inject
    public ApisModuleGui(Workspace workspace){
        super(workspace,"General API management");
    }

    @Override
    protected void initializeUI(JComponent navigatorPanel) {
        super.initializeUI(navigatorPanel);
        // The recent-items filter takes interfaces, operations, requests and REST methods. Unlike
        // accepts, it leaves out projects and workspaces.
        addRecentItemListener(new RecentModelItemDesktopListener(getWorkspace(), ApisModule.ID, new ModelItemFilter() {
            @Override
            public boolean accepts(ModelItem modelItem) {
                if (modelItem instanceof Interface || modelItem instanceof Operation || modelItem instanceof Request || modelItem instanceof RestMethod) {
                    return true;
                }
                return false;
            }
        }));
        // Hands the starter page panel to the callback that getStarterPage created most recently;
        // each call to getStarterPage replaces that callback.
        starterPageCallback.setReloadable(getComponent().getStarterPagePanel());
    }

    public boolean accepts(ModelItem modelItem) {
        // Projects and workspaces are accepted here, but handleModelItemSelectionMessage returns
        // early for both. In that handler, this check only decides between leaving the menus alone
        // and switching the REST/SOAP layout.
        return ModelSupport.isOneOf(modelItem, Interface.class,Operation.class, Request.class, Project.class, Workspace.class, RestMethod.class);
    }

    @Override
    protected List<JMenu> buildMenus() {
        // The index used by menu.get follows the order of the addMenu calls.
        menu = new ReadyApiModuleMenu(getComponent());
        // This must match the ID that ApisProjectActionGroup declares and that
        // ApisModuleActionListBuilder uses for Project items.
        menu.setEnabledProjectActionGroup("ApisModuleTopLevelProjectActions");
        menu.addMenu("API", "ApisModuleTopLevelRestApiActions")
            .addMenu("API", "ApisModuleTopLevelSoapApiActions")
            .addMenu("Operation", "ApisModuleTopLevelOperationActions")
            .addMenu("Operation", "ApisModuleTopLevelResourceActions")
            .addMenu("Method", "ApisModuleTopLevelMethodActions")
            .addMenu("Request", "ApisModuleTopLevelRestRequestActions")
            .addMenu("Request", "ApisModuleTopLevelSoapRequestActions")
            .addMenu("Tools", "ApisModuleTopLevelToolsActions")
            .buildMenus();
        // Index 4 (Method) and index 7 (Tools) are not stored, so updateMenuVisibility never hides
        // them. Both shared labels, "API" and "Operation", have one REST menu and one SOAP menu,
        // and only one of each pair is visible at a time.
        restApiMenu = menu.get(0);
        soapApiMenu = menu.get(1);
        operationMenu = menu.get(2);
        resourceMenu = menu.get(3);
        restRequestMenu = menu.get(5);
        soapRequestMenu = menu.get(6);
        menusBuilt = true;
        // The first layout shown is the REST one, which stays until a selection message changes
        // it.
        updateMenuVisibility(true);
        return menu.getMenus();
    }

    @Override
    public String getModuleToolbarComponentGroupId() {
        return "ApisModuleToolbarComponents";
    }

    @Override
    protected ActionListBuilder getActionListBuilder() {
        return new ApisModuleActionListBuilder();
    }

    @Override
    protected NavigatorStyle getNavigatorStyle() {
        return NavigatorStyle.PROJECTS_ONLY;
    }


    @Handler
    @SwingInvoke(async = true)
    public void handleModelItemSelectionMessage(ModelItemSelectionMessage message) {
        // For example, selecting a RestMethod passes accepts and isRestModelItem, so the REST API,
        // resource and REST request menus are shown and the SOAP ones are hidden. A selection that
        // accepts rejects leaves the current layout unchanged.
        ModelItem selectedModelItem = message.getItemSelected();
        if (selectedModelItem instanceof Project || selectedModelItem instanceof Workspace) {
            return;
        }
        if(accepts(selectedModelItem)) {
            if (isRestModelItem(selectedModelItem)) {
                updateMenuVisibility(true);
            } else {
                updateMenuVisibility(false);
            }
        } else {
            return;
        }
    }

    private void updateMenuVisibility(boolean isRest) {
        if(!menusBuilt) {
            return;
        }
        // Each REST menu gets isRest and its SOAP counterpart gets the negation, so exactly one
        // menu of each pair is visible.
        restApiMenu.setVisible(isRest);
        soapApiMenu.setVisible(!isRest);
        operationMenu.setVisible(!isRest);
        resourceMenu.setVisible(isRest);
        restRequestMenu.setVisible(isRest);
        soapRequestMenu.setVisible(!isRest);
    }

    /**
     * Any accepted item that is not one of these four REST types, such as a SOAP operation, gets
     * the SOAP layout.
     */
    protected boolean isRestModelItem(ModelItem selectedModelItem) {
        return (selectedModelItem instanceof RestRequest ||
                selectedModelItem instanceof RestResource ||
                selectedModelItem instanceof RestMethod ||
                selectedModelItem instanceof RestService);
    }

    @Override
    protected StarterPage getStarterPage() {
        URL backupUrl = BackupStarterPages.PROJECTS.getURL();
        URL url;
        try {
            // If this address cannot be parsed, the bundled backup page is used instead. The
            // backup URL is also attached to the page either way.
            url = new URL("http://starter-pages.example/Appindex/ready-starter-pages/base/projects-starter-page.html");
        }catch (MalformedURLException exception) {
            logger.warn("Starter page URL not valid: {} ",
                    "http://starter-pages.example/Appindex/ready-starter-pages/base/projects-starter-page.html", exception);
            url = backupUrl;
        }
        // A fresh callback is created on every call and stored, which replaces the one
        // initializeUI may already have passed to the starter page panel.
        starterPageCallback = new ModuleStarterPageCallback(getWorkspace(), ApisModule.ID);
        return AStarterPage.withTitleAndUrl(ApisModule.MODULE_LABEL, url)
                .withBackupUrl(backupUrl)
                .withModuleId(ApisModule.ID)
                .withDescription("Learn more about handling APIs")
                .withJavaScriptHandler(ModuleStarterPageCallback.CALLBACK, starterPageCallback)
                .withJavaScriptHandler(ApisModuleButtonCallback.CALLBACK, new ApisModuleButtonCallback(getWorkspace()))
                .withJavaScriptHandler(ProjectModuleSampleCallback.CALLBACK, new ProjectModuleSampleCallback())
                .build();
    }

}
