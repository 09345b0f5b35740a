/*
 * Lays out a three-column grid in which each option gets a name label (marked " (New)" when new),
 * a description and a button. A button click records the option's name and disposes the modal
 * dialog, which lets showAndGetSelection return that name. Each call to showAndGetSelection resets
 * the choice and builds a new JDialog around the same panel.
 */
package com.welvitro.ready.ui;

import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.ui.AStarterPage;
import com.welvitro.ready.license.api.LicenseManagerService;

import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Asks what to start from: one row per option, with its button. A licence service that holds no
 * licence is told in the dialog.
 */
public class QuickStartDialog extends JPanel {
    private final String title;
    private final List<QuickStartOption> options;
    private JDialog dialog;
    private String selected;

    public QuickStartDialog(String title, List<QuickStartOption> options, String helpText, String helpUrl,
                            LicenseManagerService licenseService, String header) {
        // "wrap 3" starts a new row after every third component, matching the three per option;
        // components added with "span" take a whole row.
        super(new MigLayout("wrap 3"));
        this.title = title;
        this.options = options;
        add(new JLabel(header), "span");
        for (QuickStartOption option : options) {
            add(new JLabel(option.getName() + (option.isNew() ? " (New)" : "")));
            add(new JLabel(option.getDescription()));
            JButton button = new JButton(option.getButtonText());
            button.addActionListener(e -> {
                // dialog is set in showAndGetSelection before the dialog becomes visible, so the
                // listener only runs once it exists.
                selected = option.getName();
                dialog.dispose();
            });
            add(button);
        }
        // The licence is checked once, when the panel is built, so the note does not follow later
        // licence changes.
        if (!licenseService.isLicenseValid()) {
            add(new JLabel("No licence is installed"), "span");
        }
        add(helpLink(helpText, helpUrl), "span");
    }

    /**
     * Package-private so that WizardDialog puts the same help button in its button row.
     */
    static JButton helpLink(String helpText, String helpUrl) {
        JButton help = new JButton(helpText);
        help.addActionListener(e -> new AStarterPage.Browser().open(helpUrl));
        return help;
    }

    public List<QuickStartOption> getOptions() {
        return options;
    }

    /**
     * Shows the dialog until an option is picked; its name, or null when the dialog was closed.
     */
    public String showAndGetSelection() {
        // Reset so that closing the window returns null rather than the name picked on an earlier
        // showing.
        selected = null;
        dialog = new JDialog(UISupport.getMainFrame(), title, true);
        dialog.add(this);
        dialog.pack();
        dialog.setLocationRelativeTo(UISupport.getMainFrame());
        // The dialog is modal, so this call blocks until a button disposes it or the window is
        // closed, and only then is selected read.
        dialog.setVisible(true);
        return selected;
    }
}
