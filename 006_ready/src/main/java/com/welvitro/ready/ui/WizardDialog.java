package com.welvitro.ready.ui;

import com.eviware.soapui.support.UISupport;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A wizard: its steps one after the other, with Back, Next (Finish on the last step) and Cancel.
 * Next takes the step's input into the context the steps share; after the last step the wizard closes.
 */
public class WizardDialog extends JPanel {
    private final String title;
    private final List<? extends WizardStepPanel> panels;
    private final Map<String, Object> context = new HashMap<>();
    private final CardLayout cards = new CardLayout();
    private final JPanel steps = new JPanel(cards);
    private final JLabel stepTitle = new JLabel();
    private final JButton back = new JButton("Back");
    private final JButton next = new JButton("Next");
    private JDialog dialog;
    private int current;

    public WizardDialog(String title, String subtitle, Dimension size, List<? extends WizardStepPanel> panels,
                        String helpText, String helpUrl) {
        super(new BorderLayout());
        this.title = title;
        this.panels = panels;
        setPreferredSize(size);
        JPanel header = new JPanel(new BorderLayout());
        header.add(new JLabel(subtitle), BorderLayout.NORTH);
        header.add(stepTitle);
        add(header, BorderLayout.NORTH);
        for (int i = 0; i < panels.size(); i++) {
            steps.add(panels.get(i), String.valueOf(i));
        }
        add(steps);
        JButton cancel = new JButton("Cancel");
        back.addActionListener(e -> showStep(current - 1));
        next.addActionListener(e -> next());
        cancel.addActionListener(e -> close());
        JPanel buttons = new JPanel();
        buttons.add(QuickStartDialog.helpLink(helpText, helpUrl));
        buttons.add(back);
        buttons.add(next);
        buttons.add(cancel);
        add(buttons, BorderLayout.SOUTH);
        showStep(0);
    }

    public List<? extends WizardStepPanel> getPanels() {
        return panels;
    }

    private void showStep(int step) {
        current = step;
        cards.show(steps, String.valueOf(step));
        stepTitle.setText(panels.get(step).getTitle());
        back.setEnabled(step > 0);
        next.setText(step == panels.size() - 1 ? "Finish" : "Next");
    }

    private void next() {
        if (!panels.get(current).next(context)) {
            return;
        }
        if (current == panels.size() - 1) {
            close();
        } else {
            showStep(current + 1);
        }
    }

    private void close() {
        if (dialog != null) {
            dialog.dispose();
        }
    }

    /**
     * Shows the wizard until it is finished or cancelled.
     */
    public void showDialog() {
        dialog = new JDialog(UISupport.getMainFrame(), title, true);
        dialog.add(this);
        dialog.pack();
        dialog.setLocationRelativeTo(UISupport.getMainFrame());
        dialog.setVisible(true);
    }
}
