/*
 * Builds the Swing panel of the starter page module, an embedded web page whose JavaScript can
 * call the Java objects in starterPageCallbacks. buildUI first shows the page with only the
 * version in its URL. licenseUpdated, called from the event bus, swaps in a fresh desktop panel
 * and navigates it to a URL that also carries the license type of each licensed module. Each time
 * a page is shown, showPage replaces the desktop panel, points the reloadable callback at it and
 * moves the recent-project workspace listener to it.
 */
package com.welvitro.ready.starterpage;

import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.ui.AStarterPage;
import com.eviware.soapui.ui.ModuleStarterPageCallback;
import com.eviware.soapui.ui.StarterPage;
import com.eviware.soapui.ui.StarterPageDesktopPanel;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.logging.ReadyApiLogger;
import com.welvitro.ready.core.module.support.SimpleModuleGui;
import com.welvitro.ready.license.LicenseInfo;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.api.LicenseManagerService;
import com.welvitro.ready.license.events.LicenseUpdatedMessage;
import com.welvitro.ready.license.protection.LicensedModule;
import com.welvitro.ready.license.util.LicenseUtil;
import com.welvitro.ready.starterpage.callback.StarterPageModuleButtonCallback;
import com.welvitro.ready.starterpage.callback.StarterPageModuleSampleCallback;
import com.welvitro.ready.ui.starterpage.BackupStarterPages;

import java.awt.BorderLayout;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.engio.mbassy.listener.Handler;

import org.slf4j.Logger;

/**
 * A singleton because it registers itself on the shared event bus and keeps a workspace listener
 * for the page shown.
 */
@Singleton
public class StarterPageModuleGui extends SimpleModuleGui {
    private final Workspace workspace;
    private final ModuleStarterPageCallback starterPageCallback;
    /**
     * Maps the JavaScript handler names the page uses to their Java objects; it is filled once in
     * the constructor and passed to every page built.
     */
    private Map<String, Object> starterPageCallbacks = new HashMap<String, Object>();
    /**
     * The panel currently shown; showPage replaces it on every call, so callers holding the old
     * one must remove its component first.
     */
    private StarterPageDesktopPanel desktopPanel;
    private StarterPageModuleRecentProjectListener recentProjectListener;
    @ReadyApiLogger
    private Logger logger;
    private JPanel panel;
    private LicenseManagerServiceFactory licenseManagerServiceFactory;

    @Inject
    public StarterPageModuleGui(Workspace workspace, LicenseManagerServiceFactory licenseManagerServiceFactory) {
        super( "Start" );
        this.workspace = workspace;

        starterPageCallback = new ModuleStarterPageCallback( workspace, StarterPageModule.STARTER_PAGE_MODULE_ID );
        starterPageCallbacks.put( ModuleStarterPageCallback.CALLBACK, starterPageCallback );
        starterPageCallbacks.put( StarterPageModuleButtonCallback.CALLBACK, new StarterPageModuleButtonCallback( workspace ) );
        starterPageCallbacks.put( "samples", new StarterPageModuleSampleCallback() );
        starterPageCallbacks.put( ApiStatisticsCallback.CALLBACK, new ApiStatisticsCallback( workspace ) );
        this.licenseManagerServiceFactory = licenseManagerServiceFactory;
        // Registering here lets the bus deliver LicenseUpdatedMessage to licenseUpdated for the
        // life of this instance.
        ReadyApiCoreModule.getEventBus().register( this );
    }

    @Override
    protected JComponent buildUI() {

        panel = ensurePanel();

        // Any failure is logged and the panel is returned without a page, so the module still
        // opens.
        try {
            URL backupURL = BackupStarterPages.MAIN.getURL();
            showPage( backupURL );
            panel.add( desktopPanel.getComponent(), BorderLayout.CENTER );
        } catch( Exception e ) {
            logger.error( "Unexpected error constructing starter page", e );
        }

        return panel;
    }

    private JPanel ensurePanel() {
        if( panel == null ) {
            panel = new JPanel( new BorderLayout() );
        }
        return panel;
    }

    private void showPage( URL backupURL ) {
        // The page is always built without license parameters here; licenseUpdated navigates to
        // the licensed URL afterwards.
        StarterPage starterPage = buildStarterPage( backupURL, buildStarterPageUrl( backupURL, false ), starterPageCallbacks );
        desktopPanel = new StarterPageDesktopPanel( starterPage );

        // Lets the page callback reload the newly created panel rather than the one it replaced.
        starterPageCallback.setReloadable( desktopPanel );

        // The listener of the page shown before is replaced, so the workspace keeps one.
        workspace.removeWorkspaceListener( recentProjectListener );
        recentProjectListener = new StarterPageModuleRecentProjectListener( workspace, desktopPanel );
        workspace.addWorkspaceListener( recentProjectListener );
    }

    private StarterPage buildStarterPage( URL backupURL, URL starterPageUrl, Map<String, Object> callbacks ) {
        return AStarterPage.withTitleAndUrl( "Starter Page", starterPageUrl )
                .withBackupUrl( backupURL )
                .withDescription( "Info" )
                .withModuleId( StarterPageModule.STARTER_PAGE_MODULE_ID )
                .withJavaScriptHandlers( callbacks )
                .build();
    }

    @Override
    public String getModuleToolbarComponentGroupId() {
        return "";
    }

    @Handler
    public void licenseUpdated(LicenseUpdatedMessage message) {

        try {
            URL backupURL = BackupStarterPages.MAIN.getURL();
            StarterPage starterPage = buildStarterPage(backupURL, buildStarterPageUrl(backupURL, true), starterPageCallbacks);

            // The old component must be removed before showPage replaces desktopPanel, otherwise
            // the reference to it is lost and both components stay in the panel.
            if(desktopPanel != null) {
                ensurePanel().remove(desktopPanel.getComponent());
            }
            showPage( backupURL );
            ensurePanel().add(desktopPanel.getComponent(), BorderLayout.CENTER);

            desktopPanel.setTitle(starterPage.getTitle());
            // Navigating to the URL built with license parameters, passing the backup URL along,
            // overrides the version-only URL that showPage loaded.
            desktopPanel.navigate(starterPage.getUrl().toString(), starterPage.getBackupUrl(), true);

        } catch(Exception e) {
            logger.error("Failed to load starter page.", e);
        }

    }

    /**
     * Appends the Ready API version as a query parameter and, when addProductInfo is true, the
     * license parameters. If the result is not a valid URL, a warning is logged and backupUrl is
     * returned instead.
     */
    private URL buildStarterPageUrl(URL backupUrl, boolean addProductInfo) {
        StringBuilder urlBuilder = new StringBuilder("https://www.starterpages.example/Appindex/ready-starter-pages/base/main-starter-page.html");

        try {
            urlBuilder.append("?version=").append(ReadyApiCoreModule.READY_API_VERSION);
            if(addProductInfo)
                appendLicenseParams(urlBuilder);

            return new URL(urlBuilder.toString());
        } catch (MalformedURLException e) {
            logger.warn("Starter page URL not valid: {} ", urlBuilder.toString(), e );
        }
        return backupUrl;
    }

    private void appendLicenseParams(StringBuilder urlBuilder) {
        for (LicensedModule module : LicensedModule.getReadyApiLicensedModules()) {
            // Each module adds its own parameter named after module.name(); for a module X with a
            // valid trial license of type T and 5 days left, this appends
            // &XLicenseType=T&XTrialDaysLeft=5.
            urlBuilder.append("&").append(module.name()).append("LicenseType=");

            LicenseManagerService licenseManagerService =
                    licenseManagerServiceFactory.getLicenseManagerServiceForModule(module);
            if (licenseManagerService.isLicenseValid()) {
                final LicenseInfo licenseInfo = licenseManagerService.getLicenseInfo();
                urlBuilder.append(licenseInfo.getType().name());

                if (licenseInfo.isTrial()) {
                    final long days = LicenseUtil.getDaysUntilExpiration(licenseInfo);
                    urlBuilder.append("&").append(module.name()).append("TrialDaysLeft=").append(days);
                }
            } else {
                // Modules without a valid license report Base and never get a trial-days
                // parameter.
                urlBuilder.append("Base");
            }
        }
    }
}
