/*
 * Checks an install4j update descriptor for a newer release, either on demand through a progress
 * dialog or in the background when the object runs as a thread. Both paths first probe the update
 * URL, then read the descriptor and compare version strings. When a newer version is found, a
 * dialog's answer either launches the install4j updater application or stores the next automatic
 * check time in the "NextAU" setting. The background path stops early if NextAU is still in the
 * future, on any error, or once showUpdateStatus has set the shared volatile autoCheckCancelled
 * flag. Before installing, the updater callback cancels running tests and exits the application.
 */
package com.welvitro.ready.ui;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUIProCore;
import com.eviware.soapui.impl.wsdl.support.http.ProxyUtils;
import com.eviware.soapui.monitor.TestMonitor;
import com.eviware.soapui.settings.VersionUpdateSettings;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.x.dialogs.Worker;
import com.eviware.x.dialogs.XProgressDialog;
import com.eviware.x.dialogs.XProgressMonitor;
import com.google.inject.Inject;
import com.install4j.api.context.UserCanceledException;
import com.install4j.api.launcher.ApplicationLauncher;
import com.install4j.api.update.ApplicationDisplayMode;
import com.install4j.api.update.UpdateChecker;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.welvitro.analytics.api.ProductInfo;
import com.welvitro.ready.ui.NewReadyApiVersionAvailableDialog.ReadyApiUpdateDialogResult;
import com.welvitro.ready.ui.actions.file.ExitAction;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Install4jReadyApiUpdateProvider extends Thread implements ReadyApiUpdateProvider {

	private static final Logger logger = LoggerFactory.getLogger(ReadyApiUpdateProvider.class);
	/**
	 * Identifier of the install4j launcher that update starts through
	 * ApplicationLauncher.launchApplication.
	 */
	private static final String APPLICATION_SILENT_VERSION_CHECK_ID = "5216";
    private static final String APPLICATION_UPDATES_XML_URL = "https://updates.example/version-update/product-updates.xml";
    
    private ExitAction exitAction;
	private final TestMonitor testMonitor;
	private final String currentVersion;
	/**
	 * Set by a manual check so that a background run already under way skips its own dialog; run
	 * reads it only after its network calls finish.
	 */
	private volatile boolean autoCheckCancelled  = false;
	/**
	 * Marker stored as errorText when install4j reports a user cancel while fetching the
	 * descriptor; finished recognises it and shows no error box.
	 */
	private final String TERMINATED = "Terminated {EE9BF704-944A-43ae-8B53-7C9AE547707B}";

	@Inject
	private Install4jReadyApiUpdateProvider(ProductInfo productInfo, ExitAction exitAction,TestMonitor testMonitor) {
        this.exitAction = exitAction;
        this.testMonitor = testMonitor;
        this.currentVersion = productInfo.getVersion();
	}

	/**
	 * The worker's construct fills result, and finished reads it unless onCancel has set
	 * cancelled. A cancel before the probe sends construct to the error branch with a null or
	 * probe message, but finished then returns early anyway.
	 */
	@Override
	public void showUpdateStatus() {
		this.autoCheckCancelled = true;
		XProgressDialog dialog = UISupport.getDialogs().createProgressDialog( "Checking for update", 100,	"Update is checking...", true );
		try {
			dialog.run(new Worker() {
				
				private UpdateCheckResult result;
				private boolean cancelled = false;
				
				@Override
				public Object construct(XProgressMonitor monitor) {
					
					String error = checkURLisReachable(APPLICATION_UPDATES_XML_URL);
					if (StringUtils.isNullOrEmpty(error) && !cancelled){
						result = checkUpdate();
					}
					else {
						result = UpdateCheckResult.error(error);
					}
					return null;
				}

				@Override
				public void finished() {
					if (cancelled)
						return;
					
					// Outcomes are checked in a fixed order: error first, then no newer version,
					// then the offer dialog, where update(false) runs the updater with its own UI.
					if (StringUtils.hasContent(result.errorText)) {
						if(!TERMINATED.equals(result.errorText)) {
							UISupport.showErrorMessage( result.errorText );
						}
					}
					else if (result.version == null) {
						UISupport.showInfoMessage( "You are using the latest accessible release of Ready! API" );
					}
					else {
						if (!updatePostponedByUser(result.version, new ReadyApiVersionInfo(currentVersion), result.comments)) {
							update(false);
						}
					}
				}
				
				@Override
				public boolean onCancel() {
					cancelled = true;
					return true;
				}
			});
		}
		catch( Exception e )
		{
			UISupport.showErrorMessage( e.getMessage() );
        }
	}

	/**
	 * Passes silently on to launchApplication and returns true once the launch call returns. On
	 * IOException it shows the message and returns false; neither caller uses the return value.
	 */
	private boolean update(boolean silently) {
		try {
			ApplicationLauncher.Callback callback = new ApplicationLauncher.Callback()
			{
				@Override
				public void exited(int i) {
				} 
	
				// install4j calls this before installing; running tests are cancelled first so
				// that doExit(false) does not leave them mid-run.
				@Override
				public void prepareShutdown() {
					if (testMonitor.hasRunningTests()) {
						testMonitor.cancelAllTests("Terminated because of auto-update.");
					}
					exitAction.doExit(false);
				}
			};
			
			ApplicationLauncher.launchApplication(APPLICATION_SILENT_VERSION_CHECK_ID, null, silently, callback);
			return true;
		}
		catch( IOException e )
		{
			UISupport.showErrorMessage( e.getMessage() );
			return false;
		}
	}

	/**
	 * NextAU defaults to the current time when unset, so a first run goes ahead, because
	 * now.before(now) is false. If NextAU is a day ahead, the method returns at once.
	 */
	@Override
	public void run() {
		            	
		Date now = new Date();
		
		Long nextAutoUpdateDue = getNextAUSetting(now);
		Date nextAutoUpdateDate = new Date( nextAutoUpdateDue);
		if(now.before( nextAutoUpdateDate ) ) {
			return;
		}

		String error = checkURLisReachable(APPLICATION_UPDATES_XML_URL);
		if(StringUtils.hasContent( error )) {
			logger.info( error );
			return;
		}
		
		UpdateCheckResult result = checkUpdate();
		if (StringUtils.hasContent(result.errorText)) {
			logger.info(result.errorText);
			return;
		}
		
		// A manual check started in the meantime wins: the cancel flag is read here, after the
		// network work, so the background run shows no second dialog.
		if (result.version == null || autoCheckCancelled){ 
			return;
		}
		
		if (!updatePostponedByUser(result.version, new ReadyApiVersionInfo(currentVersion), result.comments)) {
			update(true);
		}
	}

	private Long getNextAUSetting(Date now) {
		return SoapUIProCore.getInstance().getSettings().getLong(  "NextAU", now.getTime() );
	}

	private ReadyApiUpdateDialogResult showUpdateIsAvailableDialog(ReadyApiVersionInfo version, ReadyApiVersionInfo currentVersion, String comments)
	{
		return new NewReadyApiVersionAvailableDialog(version, currentVersion, comments).showDialog();
	}
	
	/**
	 * Returns false only when the user picks Update. Each delay stores now plus whole days of
	 * 86,400,000 ms; seven days is 604,800,000, which still fits in int arithmetic. DontUpdate
	 * stores nothing and keeps the old NextAU. Storing any date also turns the auto-check setting
	 * on.
	 */
	private boolean updatePostponedByUser(ReadyApiVersionInfo version, ReadyApiVersionInfo currentVersion, String comments) {
		boolean postponedByUser = true;
		
		Date nextAUDate = null;
		ReadyApiUpdateDialogResult dialogResult = showUpdateIsAvailableDialog(version, currentVersion, comments);
		switch( dialogResult )
		{
		case Update:
			postponedByUser = false;
			if( SoapUI.getSettings().getBoolean( VersionUpdateSettings.AUTO_CHECK_VERSION_UPDATE ) )
				nextAUDate = new Date();
			break;

		case Delay_1Day:
			nextAUDate = new Date( new Date().getTime() + ( 24 * 60 * 60 * 1000 ) );
			break;

		case Delay_3Days:
			nextAUDate = new Date( new Date().getTime() + ( 3 * 24 * 60 * 60 * 1000 ) );
			break;
			
		case Delay_7Days:
			nextAUDate = new Date( new Date().getTime() + ( 7 * 24 * 60 * 60 * 1000 ) );
			break;
		
		case DontUpdate:
			break;
		}
		
		if(nextAUDate != null) {
			SoapUIProCore.getInstance().getSettings().setLong(  "NextAU", nextAUDate.getTime() );
			SoapUIProCore.getInstance().getSettings().setBoolean(  VersionUpdateSettings.AUTO_CHECK_VERSION_UPDATE, true );
		}
		return postponedByUser;
	}

	private String checkURLisReachable(String url) {

		try
		{
	      	// 10,000 ms is applied to both the connect and the read timeout.
	      	int timeout = 10000;
			URL applicationUpdatesXmlURL = new URL( url );
            HttpURLConnection connection = (HttpURLConnection) applicationUpdatesXmlURL.openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);

			int code = connection.getResponseCode();
			connection.disconnect();
			// Any status from 200 to 399 counts as reachable and returns null; a 404, for example,
			// returns a message that includes the code 404.
			if (200 <= code && code <= 399) {
				return null;
			} else {
				return String.format("The update server is unreachable: The attempt to connect to the update server has resulted in %d code.", code);
			}
		}
		catch ( IOException e ) {
			return String.format("The update server is unreachable: %s", e.getMessage());
		}
	}
	
	/**
	 * The finally block resets the global proxy from the settings on every exit path, including
	 * the early error returns.
	 */
	private UpdateCheckResult checkUpdate()
	{
		try
		{
			UpdateDescriptor updateDescriptor;
			String newVersion = null;
			UpdateDescriptorEntry editionDescriptor = null;
			try {
				updateDescriptor = getUpdateDescriptor();

				if(updateDescriptor != null) {
					editionDescriptor = updateDescriptor.getPossibleUpdateEntry();
					if(editionDescriptor != null) {
						newVersion = editionDescriptor.getNewVersion();
					}
				}
			} catch (UserCanceledException e) {
				return UpdateCheckResult.error(TERMINATED);
			} catch (IOException e) {
				return UpdateCheckResult.error(e.getMessage());
			}
			
	        // A missing descriptor, no possible entry, or an empty version string all count as no
	        // update.
	        if (newVersion == null || newVersion.length() == 0) 
	        {
	        	return UpdateCheckResult.noUpdate();
	        } 
	        

        	ReadyApiVersionInfo newVersionInfo = new ReadyApiVersionInfo(newVersion);
        	ReadyApiVersionInfo installedVersionInfo = new ReadyApiVersionInfo(currentVersion);
        	
        	// Only a strictly newer descriptor version gives found; an equal or lower one gives
        	// noUpdate.
        	if (installedVersionInfo.compare(installedVersionInfo, newVersionInfo) < 0) {
	        	return UpdateCheckResult.found(newVersionInfo, editionDescriptor.getComment());
        	} else {
	        	return UpdateCheckResult.noUpdate();
	        }
		}
		finally {
            ProxyUtils.setGlobalProxy( SoapUI.getSettings() );
		}
	}

	private UpdateDescriptor getUpdateDescriptor() throws UserCanceledException, IOException {
		return UpdateChecker.getUpdateDescriptor(APPLICATION_UPDATES_XML_URL, ApplicationDisplayMode.GUI);
	}

	/**
	 * A result takes one of three shapes: errorText set, version and comments set, or every field
	 * null, which callers treat as the latest release.
	 */
	private static class UpdateCheckResult {

		public ReadyApiVersionInfo version = null;
		public String  comments = null;
		public String errorText = null;
		
		public static UpdateCheckResult error(String text)
		{
			UpdateCheckResult result = new UpdateCheckResult();
			result.errorText = text;
			return result;
		}

		public static UpdateCheckResult found(ReadyApiVersionInfo newVersionInfo, String comment)
		{
			UpdateCheckResult result = new UpdateCheckResult();
			result.version = newVersionInfo;
			result.comments = comment;
			return result;
		}

		public static UpdateCheckResult noUpdate() {
			return new UpdateCheckResult();
		}
	}
}
