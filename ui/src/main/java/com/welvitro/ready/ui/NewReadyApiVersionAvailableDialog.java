/*
 * Asks the user, through the host's dialog service, what to do about a newer version. The buttons
 * are the labels of the result constants, so the index the dialog returns maps straight back to a
 * constant.
 */
package com.welvitro.ready.ui;

import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;

import java.util.Arrays;

/**
 * Tells the user that a newer version is available and asks whether to update now or to be
 * reminded later.
 */
public class NewReadyApiVersionAvailableDialog {
    private final ReadyApiVersionInfo newVersion;
    private final ReadyApiVersionInfo currentVersion;
    private final String comments;

    public NewReadyApiVersionAvailableDialog(ReadyApiVersionInfo newVersion, ReadyApiVersionInfo currentVersion,
            String comments) {
        this.newVersion = newVersion;
        this.currentVersion = currentVersion;
        this.comments = comments;
    }

    /**
     * The user's choice; Cancel when the dialog is closed without one.
     */
    public ReadyApiUpdateDialogResult showDialog() {
        String message = "Ready! API " + newVersion + " is available. You are using " + currentVersion + "."
                + (StringUtils.hasContent(comments) ? "\n\n" + comments : "");
        // Cancel is left out and is the last constant, so button i is the constant with ordinal i;
        // index 2, for example, gives Delay_3Days. A constant placed after Cancel would break this
        // mapping.
        String[] options = Arrays.stream(ReadyApiUpdateDialogResult.values()).filter(r -> r != ReadyApiUpdateDialogResult.Cancel)
                .map(r -> r.label).toArray(String[]::new);
        int choice = UISupport.getDialogs().chooseOption(message, "New Version Available", options);
        // A negative index gives Cancel.
        return choice < 0 ? ReadyApiUpdateDialogResult.Cancel : ReadyApiUpdateDialogResult.values()[choice];
    }

    public enum ReadyApiUpdateDialogResult {
        Update("Update Now"), Delay_1Day("Remind Me Tomorrow"), Delay_3Days("Remind Me in 3 Days"),
        /**
         * Cancel has no label, so it never appears as a button.
         */
        Delay_7Days("Remind Me in a Week"), Cancel(null);

        private final String label;

        ReadyApiUpdateDialogResult(String label) {
            this.label = label;
        }
    }
}
