/*
 * Shows a modal license-agreement dialog that holds the caller until the dialog is disposed. Two
 * radio buttons set the accepted flag and enable the OK button only for acceptance. OK with
 * acceptance saves the accepted state through Install4JPreferences and closes the dialog. Closing
 * the window, pressing Cancel or pressing OK without acceptance shows an error and exits the
 * application with status 9.
 */
package com.welvitro.ready;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.support.DefaultHyperlinkListener;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.swing.SwingUtils;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.welvitro.ready.core.Install4JPreferences;
import com.welvitro.ready.license.util.LicenseUtil;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.prefs.BackingStoreException;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public class ReadyApiEulaHandler {
  /**
   * Starts false, matching the preselected decline button and the disabled OK button.
   */
  private boolean accepted;
  /**
   * Set by createButtonBar during showDialog and read by the radio listeners.
   */
  private JButton okButton;

  public static void promptForEula() throws IOException, URISyntaxException {
    new ReadyApiEulaHandler().showDialog();
  }

  private void showDialog() throws IOException, URISyntaxException {
    // The dialog is modal and owned by the main frame, so setVisible below blocks promptForEula
    // until the dialog is disposed or the application exits.
    JDialog dlg = new JDialog(UISupport.getMainFrame(), "Ready! API", true);
    // The wrap constraint puts each added component on its own row: description, license text,
    // accept, decline, then the button bar.
    JPanel contentPanel = new JPanel(new MigLayout("wrap", "8[grow,fill]8", "0[shrink]0[grow,fill]0[shrink]8"));
    contentPanel.add(UISupport.buildDescription("Ready! API License Agreement",
        "Please read the following license agreement.\n" +
            "You must accept the terms of this agreement before continuing with Ready! API.", null));

    contentPanel.add(createLicenseTextPane());
    addChoiceButtons(contentPanel);
    contentPanel.add(createButtonBar(dlg));
    dlg.getContentPane().add(contentPanel);
    // Closing the window counts as declining and ends the application.
    dlg.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        exitWithoutAcceptance();
      }
    });
    dlg.setPreferredSize(new Dimension(800, 800));
    dlg.pack();
    UISupport.centerDialog(dlg);
    dlg.setVisible(true);
  }

  private void addChoiceButtons(JPanel contentPanel) {
    JRadioButton acceptButton = new JRadioButton("I accept the agreement");
    acceptButton.addActionListener(new EulaRadioButtonActionListener(true));
    JRadioButton declineButton = new JRadioButton("I do not accept the agreement");
    declineButton.addActionListener(new EulaRadioButtonActionListener(false));
    // setSelected does not fire an action event, so the initial declined state comes from the
    // field defaults, not from the listener.
    declineButton.setSelected(true);
    ButtonGroup group = new ButtonGroup();
    group.add(acceptButton);
    group.add(declineButton);
    contentPanel.add(acceptButton);
    contentPanel.add(declineButton);
  }

  /**
   * Keeps the outer accepted flag and the OK button's enabled state in step. This relies on
   * createButtonBar having set okButton before any click, which holds because showDialog
   * builds the button bar before the dialog is shown.
   */
  private class EulaRadioButtonActionListener implements ActionListener {
    /**
     * Shadows the outer accepted field; the outer one is reached through ReadyApiEulaHandler.this.
     */
    private final boolean accepted;

    public EulaRadioButtonActionListener(boolean accepted) {
      this.accepted = accepted;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
      ReadyApiEulaHandler.this.accepted = accepted;
      ReadyApiEulaHandler.this.okButton.setEnabled(accepted);
    }
  }

  private JScrollPane createLicenseTextPane() throws IOException, URISyntaxException {
    // The license text is loaded from LicenseUtil as plain text, and an I/O or URI failure
    // propagates out of promptForEula before the dialog is shown.
    JEditorPane licenseTextPane = new JEditorPane("text/plain", LicenseUtil.readEULAPlainText());
    // Moving the caret to 0 keeps the view scrolled to the start of the agreement.
    licenseTextPane.setCaretPosition(0);
    licenseTextPane.setPreferredSize(new Dimension(500, 800));
    licenseTextPane.setEditable(false);
    licenseTextPane.addHyperlinkListener(new DefaultHyperlinkListener(licenseTextPane));
    JScrollPane scrollPane = new JScrollPane(licenseTextPane);
    scrollPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0), scrollPane.getBorder()));
    return scrollPane;
  }

  private JPanel createButtonBar(final JDialog dlg) {
    List<JButton> buttonList = new ArrayList<JButton>();

    okButton = new JButton(new AbstractAction("OK") {
      @Override
      public void actionPerformed(ActionEvent e) {
        if (accepted) {
          try {
            // A failure to store the flag is only logged and the dialog still closes, so the
            // session continues even if acceptance was not persisted.
            Install4JPreferences.setEulaAccepted();
          } catch (BackingStoreException e1) {
            SoapUI.log.warn("Could not save trial instllation status", e1);
          }
          dlg.dispose();
        } else {
          exitWithoutAcceptance();
        }
      }
    });
    buttonList.add(okButton);
    // OK stays disabled until the accept radio button is clicked.
    okButton.setEnabled(false);
    buttonList.add(new JButton(new AbstractAction("Cancel") {
      @Override
      public void actionPerformed(ActionEvent e) {
        exitWithoutAcceptance();
      }
    }));

    JPanel buttonBar = ButtonBarFactory.buildRightAlignedBar(buttonList.toArray(new JButton[0]));
    buttonBar.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 5));
    return buttonBar;
  }

  private void exitWithoutAcceptance() {
    UISupport.showErrorMessage("License agreement was not accepted. Ready! API will exit!");
    // Exit status 9 marks a run that stopped because the license agreement was not accepted.
    SwingUtils.exit(9);
  }

}
