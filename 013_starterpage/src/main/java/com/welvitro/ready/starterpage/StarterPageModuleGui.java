/*
 * Builds the Swing content of the "Start" module: a panel centred on a starter page web view that
 * is registered with four JavaScript handlers. The page URL is assembled from the product version
 * and each licensed module's license type. The bundled backup page is used when that URL cannot be
 * formed. The module callback receives the desktop panel as its reloadable target, and the panel
 * is passed to a new workspace listener. Any failure while building is logged, and an empty panel
 * is returned instead.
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
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.api.LicenseManagerService;
import com.welvitro.ready.license.protection.LicensedModule;
import com.welvitro.ready.starterpage.callback.StarterPageModuleButtonCallback;
import com.welvitro.ready.starterpage.callback.StarterPageModuleSampleCallback;
import com.welvitro.ready.ui.starterpage.BackupStarterPages;

import java.awt.BorderLayout;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.slf4j.Logger;

@Singleton
public class StarterPageModuleGui extends SimpleModuleGui {
    private final Workspace workspace;
    private LicenseManagerServiceFactory licenseManagerServiceFactory;
    @ReadyApiLogger
    private Logger logger;


    @Inject
    public StarterPageModuleGui( Workspace workspace, LicenseManagerServiceFactory licenseManagerServiceFactory ) {
        super( "Start" );
        this.workspace = workspace;
        this.licenseManagerServiceFactory = licenseManagerServiceFactory;
    }

    @Override
    protected JComponent buildUI() {
        JPanel result = new JPanel( new BorderLayout() );

        try {
            // The bundled backup URL serves twice: as the page's fallback and as the result when
            // the remote URL cannot be built.
            URL backupStarterPageURL = BackupStarterPages.MAIN.getURL();
            URL mainStarterPageUrl = buildStarterPageUrl( backupStarterPageURL );
            // Created before the page is built so that it can be registered as a handler; it only
            // gets its reloadable target once the desktop panel exists.
            ModuleStarterPageCallback moduleStarterPageCallback = new ModuleStarterPageCallback( workspace, StarterPageModule.STARTER_PAGE_MODULE_ID );
            StarterPage starterPage = AStarterPage.withTitleAndUrl( "Starter Page", mainStarterPageUrl )
                    .withBackupUrl(backupStarterPageURL)
                    .withDescription( "Info" )
                    .withModuleId( StarterPageModule.STARTER_PAGE_MODULE_ID )
                    .withJavaScriptHandler(ModuleStarterPageCallback.CALLBACK, moduleStarterPageCallback )
                    .withJavaScriptHandler(StarterPageModuleButtonCallback.CALLBACK, new StarterPageModuleButtonCallback( workspace ))
                    .withJavaScriptHandler( "samples", new StarterPageModuleSampleCallback())
                    .withJavaScriptHandler( ApiStatisticsCallback.CALLBACK, new ApiStatisticsCallback(workspace))
                    .build();
            StarterPageDesktopPanel starterPageDesktopPanel = new StarterPageDesktopPanel( starterPage );


            result.add( starterPageDesktopPanel.getComponent(), BorderLayout.CENTER );

            // This must follow the panel's construction, because the callback and the page refer
            // to each other.
            moduleStarterPageCallback.setReloadable( starterPageDesktopPanel );
            workspace.addWorkspaceListener(new StarterPageModuleRecentProjectListener(workspace, starterPageDesktopPanel));
        } catch (Exception e) {
            logger.error( "Unexpected error constructing starter page", e);
        }

        return result;
    }

    /**
     * With version V and two licensed modules A (valid, type T) and B (invalid), the result is the
     * base URL followed by ?version=V&ALicenseType=T&BLicenseType=Base.
     */
    private URL buildStarterPageUrl( URL backupStarterPageUrl ) {
        StringBuilder startPageURLBuilder = new StringBuilder();
        startPageURLBuilder.append( "https://www.starterpages.example/Appindex/ready-starter-pages/base/main-starter-page.html" );
        try {
            startPageURLBuilder.append( "?version=" ).append( ReadyApiCoreModule.READY_API_VERSION );
            for( LicensedModule licensedModule : LicensedModule.getReadyApiLicensedModules() ) {
                // The parameter name is written before the license lookup, so every licensed
                // module contributes a key, each in the order the licensed module list returns.
                startPageURLBuilder.append("&").append( licensedModule.name() ).append("LicenseType=");
                LicenseManagerService licenseManagerService = licenseManagerServiceFactory.getLicenseManagerServiceForModule(licensedModule);
                // A module without a valid license is reported as "Base", not as its stored
                // license type.
                if( licenseManagerService.isLicenseValid() ) {
                    startPageURLBuilder.append( licenseManagerService.getLicenseData().getType().name() );
                } else {
                    startPageURLBuilder.append( "Base" );
                }
            }
            return new URL( startPageURLBuilder.toString() );
        } catch (MalformedURLException mue) {
            logger.warn("Starter page URL not valid: {} ", startPageURLBuilder.toString(), mue);
            return backupStarterPageUrl;
        }
    }

    @Override
    public String getModuleToolbarComponentGroupId() {
        // An empty group id is returned for the module's toolbar components.
        return "";
    }
}
