/*
 * Checks a remote install4j update descriptor for a newer release, either on demand behind a
 * progress dialog or as a background thread, and then offers the user a dialog to update now or
 * postpone. Both paths first probe the descriptor URL over HTTP, then read the descriptor and
 * compare versions in checkUpdate. A found version goes to updatePostponedByUser, which stores the
 * next allowed auto-check time under the settings key NextAU. Only when the user picks Update does
 * update launch the install4j updater, whose shutdown callback cancels running tests and exits the
 * application. The manual check sets autoCheckCancelled so that a background check finishing later
 * shows no second dialog.
 */
package com.welvitro.ready.ui;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUIPro;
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
import com.welvitro.ready.core.constants.ReadyApiVersion;
import com.welvitro.ready.ui.actions.file.ExitAction;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Install4jReadyApiUpdateProvider extends Thread implements ReadyApiUpdateProvider {
    private static final String APPLICATION_SILENT_VERSION_CHECK_ID = "5216";
    /**
     * The descriptor URL can be overridden with the readyapi.update.url system property; it is
     * read once, when the class loads.
     */
    private static final String APPLICATION_UPDATES_XML_URL = System.getProperty("readyapi.update.url", "https://downloads.example/version-update/readyapi-updates.xml");
    /**
     * Marker error text for a check cancelled inside the install4j descriptor download; finished()
     * compares against it so that no error message is shown for a cancel.
     */
    private final String TERMINATED = "Terminated {EE9BF704-944A-43ae-8B53-7C9AE547707B}";
    private static final Logger logger = LoggerFactory.getLogger(ReadyApiUpdateProvider.class);
    private ExitAction exitAction;
    private final TestMonitor testMonitor;
    private final String currentVersion;
    /**
     * Written by showUpdateStatus and read by the background run(); volatile so that the write is
     * seen by the thread running run().
     */
    private volatile boolean autoCheckCancelled = false;

    @Inject
    private Install4jReadyApiUpdateProvider(@ReadyApiVersion String currentVersion, ExitAction exitAction,
            TestMonitor testMonitor) {
        this.exitAction = exitAction;
        this.testMonitor = testMonitor;
        this.currentVersion = currentVersion;
    }

    @Override
    public void showUpdateStatus() {
        // Set before the dialog opens, so that a background check which has not yet reached its
        // result check shows no update dialog of its own.
        autoCheckCancelled = true;
        final XProgressDialog waitDialog =
                UISupport.getDialogs().createProgressDialog("Checking for update", 100, "Update is checking...", true);
        try {
            // construct does the network work and stores its outcome in result; finished then
            // reads result to choose between an error message, a 'latest release' message and the
            // update dialog.
            waitDialog.run(new Worker() {
                private UpdateCheckResult result;
                private boolean cancelled = false;

                public Object construct(XProgressMonitor monitor) {
                    String urlError = checkURLisReachable(APPLICATION_UPDATES_XML_URL);
                    // The full check runs only when the probe succeeded and the dialog was not
                    // cancelled meanwhile. finished() returns early on cancel anyway.
                    if (!StringUtils.isNullOrEmpty(urlError) || cancelled) {
                        result = UpdateCheckResult.error(urlError);
                    } else {
                        result = checkUpdate();
                    }
                    return null;
                }

                public void finished() {
                    if (cancelled) {
                        return;
                    }
                    waitDialog.setVisible(false);
                    // Error text is tested first; a result built by error() never carries a
                    // version.
                    if (StringUtils.hasContent(result.errorText)) {
                        if (!TERMINATED.equals(result.errorText)) {
                            UISupport.showErrorMessage(result.errorText);
                        }
                    } else if (result.version == null) {
                        UISupport.showInfoMessage("You are using the latest accessible release of Ready! API");
                    } else if (!updatePostponedByUser(result.version, new ReadyApiVersionInfo(currentVersion),
                            result.comments)) {
                        // Launched non-silently here, whereas the background path in run()
                        // launches silently.
                        update(false);
                    }
                }

                // Returning true lets the dialog close; cancelled then makes construct skip the
                // full check if it has not started yet, and makes finished show nothing.
                public boolean onCancel() {
                    cancelled = true;
                    waitDialog.setVisible(false);
                    return true;
                }
            });
        } catch (Exception e) {
            UISupport.showErrorMessage(e.getMessage());
        }
    }

    private boolean update(boolean silent) {
        try {
            // Starts the install4j application with the given launcher ID; silent is passed
            // straight through, true from run() and false from showUpdateStatus.
            ApplicationLauncher.launchApplication(APPLICATION_SILENT_VERSION_CHECK_ID, null, silent,
                    new ApplicationLauncher.Callback() {
                        public void exited(int exitCode) {
                            // Can use variable exitCode to take some action based on exit code
                        }

                        // Called when the launched updater asks this application to shut down.
                        // Running tests are cancelled first, with a reason, before exitAction
                        // shuts the application down.
                        public void prepareShutdown() {

                            if (testMonitor.hasRunningTests()) {
                                testMonitor.cancelAllTests("Terminated because of auto-update.");
                            }

                            exitAction.doExit();
                        }
                    });
        } catch (IOException e1) {
            // A launch failure is shown here, since both callers ignore the return value.
            UISupport.showErrorMessage(e1.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Background auto-check. A NextAU value in the future means the user postponed updates, so the
     * check is skipped. With no stored value the default equals the current time, before() is
     * false, and the check goes ahead. For example, after Delay_3Days, NextAU is the time of the
     * choice plus 259,200,000 ms, and any run before then returns at once.
     */
    public void run() {
        Date date = new Date();
        Date nextAutoUpdateCheckTime =
                new Date(SoapUIPro.getSoapUIProCore().getSettings().getLong("NextAU", date.getTime()));
        if (date.before(nextAutoUpdateCheckTime))
            return;

        // Failures on this path are only logged, unlike the manual path, which shows them to the
        // user.
        String urlError = checkURLisReachable(APPLICATION_UPDATES_XML_URL);
        if (StringUtils.hasContent(urlError)) {
            logger.info(urlError);
        } else {
            UpdateCheckResult result = checkUpdate();
            if (StringUtils.hasContent(result.errorText)) {
                logger.info(result.errorText);
                return;
            }
            // autoCheckCancelled is checked after the slow network work, so a manual check started
            // in the meantime suppresses this dialog.
            if (result.version != null && !autoCheckCancelled) {
                if (!updatePostponedByUser(result.version, new ReadyApiVersionInfo(currentVersion), result.comments)) {
                    update(true);
                }
            }
        }
    }

    private NewReadyApiVersionAvailableDialog.ReadyApiUpdateDialogResult showUpdateIsAvailableDialog(
            ReadyApiVersionInfo newVersionInfo, ReadyApiVersionInfo currentVersionInfo, String comments) {
        NewReadyApiVersionAvailableDialog dialog =
                new NewReadyApiVersionAvailableDialog(newVersionInfo, currentVersionInfo, comments);
        return dialog.showDialog();
    }

    /**
     * Shows the update dialog and returns false only for Update; every other choice counts as
     * postponed. A delay stores now plus the delay in ms under NextAU; for example, Delay_1Day
     * adds 1000*3600*24 = 86,400,000, and Delay_7Days adds 604,800,000, which still fits in an
     * int. Storing any time also switches auto-check on.
     */
    private boolean updatePostponedByUser(ReadyApiVersionInfo newVersionInfo, ReadyApiVersionInfo currentVersionInfo,
            String comments) {
        boolean postponed = true;
        Date nextAutoUpdateCheckTime = null;
        switch (showUpdateIsAvailableDialog(newVersionInfo, currentVersionInfo, comments)) {
        // When auto-check is off, nothing is stored here and the setting stays off.
        case Update:
            // if auto-check is enabled - allow the next auto-check right away after clicking 'Update'
            if (SoapUI.getSettings().getBoolean(VersionUpdateSettings.AUTO_CHECK_VERSION_UPDATE)) {
                nextAutoUpdateCheckTime = new Date();
            }
            postponed = false;
            break;
        case Delay_1Day:
            nextAutoUpdateCheckTime = new Date(new Date().getTime() + 1000 * 3600 * 24);
            break;
        case Delay_3Days:
            nextAutoUpdateCheckTime = new Date(new Date().getTime() + 3 * 1000 * 3600 * 24);
            break;
        case Delay_7Days:
            nextAutoUpdateCheckTime = new Date(new Date().getTime() + 7 * 1000 * 3600 * 24);
            break;
        // Any other dialog result stores nothing, so the next background check still follows the
        // NextAU value stored earlier.
        default:
            break;
        }
        if (null != nextAutoUpdateCheckTime) {
            SoapUIPro.getSoapUIProCore().getSettings().setLong("NextAU", nextAutoUpdateCheckTime.getTime());
            SoapUIPro.getSoapUIProCore().getSettings().setBoolean(VersionUpdateSettings.AUTO_CHECK_VERSION_UPDATE,
                    true);
        }
        return postponed;
    }

    /**
     * Returns null when the server is reachable and an error message otherwise. Any status from
     * 200 to 399 counts as reachable: for example, 302 passes, while 404 gives a message quoting
     * 404. Connect and read each time out after 10,000 ms, and an IOException's message is wrapped
     * into the returned text.
     */
    private String checkURLisReachable(String url) {
        try {
            int timeout = 10 * 1000;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);

            int responseCode = connection.getResponseCode();
            connection.disconnect();
            return (200 <= responseCode && responseCode <= 399) ? null : String.format(
                    "The update server is unreachable: The attempt to connect to the update server "
                            + "has resulted in %d code.", responseCode);
        } catch (IOException exception) {
            return String.format("The update server is unreachable: %s", exception.getMessage());
        }
    }

    /**
     * Reads the descriptor and returns found only when the entry's version compares as newer than
     * currentVersion. A missing descriptor, a missing entry, or a null or empty version yields
     * noUpdate. A UserCanceledException maps to TERMINATED, and an IOException to its message.
     */
    private UpdateCheckResult checkUpdate() {
        String newVersion = null;
        UpdateDescriptorEntry entry = null;

        try {
            UpdateDescriptor updateDescriptor = getUpdateDescriptor();
            if (updateDescriptor != null) {
                entry = updateDescriptor.getPossibleUpdateEntry();
                if (entry != null) {
                    newVersion = entry.getNewVersion();
                }
            }
        } catch (UserCanceledException e) {
            return UpdateCheckResult.error(TERMINATED);
        } catch (IOException e) {
            return UpdateCheckResult.error(e.getMessage());
        }
        if (newVersion != null && newVersion.length() != 0) {
            ReadyApiVersionInfo newVersionInfo = new ReadyApiVersionInfo(newVersion);
            ReadyApiVersionInfo currentVersionInfo = new ReadyApiVersionInfo(currentVersion);

            if (currentVersionInfo.compare(currentVersionInfo, newVersionInfo) < 0) {
                return UpdateCheckResult.found(newVersionInfo, entry.getComment());
            }
        }
        return UpdateCheckResult.noUpdate();
    }

    private UpdateDescriptor getUpdateDescriptor() throws UserCanceledException, IOException {
        // Fetched in GUI display mode; the declared UserCanceledException is turned into
        // TERMINATED by checkUpdate.
        return UpdateChecker.getUpdateDescriptor(APPLICATION_UPDATES_XML_URL, ApplicationDisplayMode.GUI);
    }

    /**
     * Carries one of three outcomes: errorText set, version and comments set, or nothing set for
     * no update. Callers test errorText first, then version.
     */
    private static class UpdateCheckResult {
        public ReadyApiVersionInfo version = null;
        public String comments = null;
        public String errorText = null;

        public static UpdateCheckResult error(String errorText) {
            UpdateCheckResult result = new UpdateCheckResult();
            result.errorText = errorText;
            return result;
        }

        public static UpdateCheckResult found(ReadyApiVersionInfo version, String comments) {
            UpdateCheckResult result = new UpdateCheckResult();
            result.version = version;
            result.comments = comments;
            return result;
        }

        public static UpdateCheckResult noUpdate() {
            return new UpdateCheckResult();
        }
    }
}
