/*
 * Fetches the update descriptor through install4j's UpdateChecker and compares its entry with the
 * running version. The user then sees either a message that no newer release exists or the update
 * dialog. Choosing to update opens the download page in a browser. Choosing a delay stores the
 * time of the next automatic check and turns automatic checking on.
 */
package com.welvitro.ready.ui;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.settings.VersionUpdateSettings;
import com.eviware.soapui.support.UISupport;
import com.google.inject.Inject;
import com.install4j.api.context.UserCanceledException;
import com.install4j.api.update.ApplicationDisplayMode;
import com.install4j.api.update.UpdateChecker;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.welvitro.ready.core.constants.ReadyApiVersion;
import com.welvitro.ready.ui.NewReadyApiVersionAvailableDialog.ReadyApiUpdateDialogResult;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Update check of an installation without the install4j updater: it reads the update descriptor
 * from the address in the system property readyapi.update.url and, for a newer version, opens the
 * download page instead of launching an updater.
 */
public class OldStyleReadyApiUpdateProvider implements ReadyApiUpdateProvider {
    /**
     * The descriptor address used when the system property is not set.
     */
    private static final String UPDATES_XML_URL = "http://updates.example/version-update/product-updates.xml";
    private static final String DOWNLOAD_PAGE = "http://www.vendor.example/downloads";
    private final ReadyApiVersionInfo currentVersion;

    @Inject
    public OldStyleReadyApiUpdateProvider( @ReadyApiVersion String currentVersion ) {
        // The injected version string is wrapped so it can be compared with the descriptor's
        // version.
        this.currentVersion = new ReadyApiVersionInfo( currentVersion );
    }

    @Override
    public void showUpdateStatus() {
        UpdateDescriptorEntry entry;
        try {
            // The descriptor is requested in GUI display mode; a null entry is treated below as no
            // update.
            entry = UpdateChecker.getUpdateDescriptor( System.getProperty( "readyapi.update.url", UPDATES_XML_URL ),
                    ApplicationDisplayMode.GUI ).getPossibleUpdateEntry();
        } catch( IOException | UserCanceledException e ) {
            // A network failure or a cancel only shows the error and leaves the settings
            // unchanged.
            UISupport.showErrorMessage( "The update server is unreachable: " + e.getMessage() );
            return;
        }
        // A null entry is replaced by the current version, so the comparison below reports it as
        // up to date, and entry.getComment() further down is only reached with a non-null entry.
        ReadyApiVersionInfo newVersion = entry == null ? currentVersion : new ReadyApiVersionInfo( entry.getNewVersion() );
        // A result of zero or more means the running version is the same as or newer than the
        // offered one.
        if( currentVersion.compare( currentVersion, newVersion ) >= 0 ) {
            UISupport.showInfoMessage( "You are using the latest accessible release of Ready! API" );
            return;
        }
        ReadyApiUpdateDialogResult result = new NewReadyApiVersionAvailableDialog( newVersion, currentVersion, entry.getComment() )
                .showDialog();
        // Maps the dialog's answer to days: Delay_1Day gives 1, Delay_3Days 3, Delay_7Days 7 and
        // any other answer 0; e.g. 3 days stores now plus 259,200,000 ms.
        int delayDays = result == ReadyApiUpdateDialogResult.Delay_1Day ? 1 : result == ReadyApiUpdateDialogResult.Delay_3Days ? 3
                : result == ReadyApiUpdateDialogResult.Delay_7Days ? 7 : 0;
        // Update opens the download page; any other answer that maps to 0 days changes nothing.
        if( result == ReadyApiUpdateDialogResult.Update ) {
            UISupport.openURL( DOWNLOAD_PAGE );
        } else if( delayDays > 0 ) {
            // "NextAU" is the earliest time of the next automatic check, as with the install4j updater.
            SoapUI.getSettings().setLong( "NextAU", System.currentTimeMillis() + TimeUnit.DAYS.toMillis( delayDays ) );
            // Automatic checking is switched on together with the stored time, so a delay also
            // re-enables checks the user had turned off.
            SoapUI.getSettings().setBoolean( VersionUpdateSettings.AUTO_CHECK_VERSION_UPDATE, true );
        }
    }
}
