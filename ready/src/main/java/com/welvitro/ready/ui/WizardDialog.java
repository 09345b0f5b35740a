/*
 * Holds the steps in a CardLayout keyed by each step's index as text, and tracks the index shown.
 * Next takes a snapshot of the workspace's projects, calls the step's next with the shared
 * context, and records the projects that appeared under that step's index. Those projects are
 * removed from the workspace, and their files deleted, when the same step's Next is pressed again,
 * on Cancel, or when the window is closed. Finishing keeps them.
 */
package com.welvitro.ready.ui;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.UISupport;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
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
 * The projects a step created go again when the step is taken anew or the wizard is cancelled.
 */
public class WizardDialog extends JPanel {
    private final String title;
    private final List<? extends WizardStepPanel> panels;
    /**
     * Lives as long as the dialog and is not cleared by Back, so a later step may see values from
     * an earlier attempt.
     */
    private final Map<String, Object> context = new HashMap<>();
    /**
     * Step index mapped to the projects its latest Next call created.
     */
    private final Map<Integer, List<Project>> created = new HashMap<>();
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
            // The card name is the index as a string, the same key showStep uses.
            steps.add(panels.get(i), String.valueOf(i));
        }
        add(steps);
        JButton cancel = new JButton("Cancel");
        // Back is enabled only when current is above 0, so the index never goes negative; going
        // back keeps the step's projects until its Next runs again or the wizard is cancelled.
        back.addActionListener(e -> showStep(current - 1));
        next.addActionListener(e -> next());
        cancel.addActionListener(e -> cancel());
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
        // On the last index the Next button reads "Finish", and next() closes the wizard there
        // instead of advancing.
        next.setText(step == panels.size() - 1 ? "Finish" : "Next");
    }

    private void next() {
        // Projects from this step's previous Next go first, so retrying does not duplicate them,
        // e.g. importing project A, going back, and pressing Next again removes A before the new
        // import.
        removeProjects(current);
        Workspace workspace = SoapUI.getWorkspace();
        List<Project> before = new ArrayList<>(workspace.getProjectList());
        boolean done = panels.get(current).next(context);
        // The difference is recorded even when the step returns false, so the projects of a failed
        // attempt are removed on retry or cancel.
        List<Project> made = new ArrayList<>(workspace.getProjectList());
        made.removeAll(before);
        created.put(current, made);
        if (!done) {
            return;
        }
        // After the last step the dialog closes and created is kept, so the projects made on the
        // way remain.
        if (current == panels.size() - 1) {
            close();
        } else {
            showStep(current + 1);
        }
    }

    private void removeProjects(int step) {
        for (Project project : created.getOrDefault(step, List.of())) {
            SoapUI.getWorkspace().removeProject(project);
            // Each recorded project is cast to WsdlProject to find its file; if there is no file
            // at that path, File.delete returns false and nothing else happens.
            new File(((WsdlProject) project).getPath()).delete();
        }
        created.remove(step);
    }

    private void cancel() {
        // The keys are copied because removeProjects removes entries from created while they are
        // iterated.
        new ArrayList<>(created.keySet()).forEach(this::removeProjects);
        close();
    }

    private void close() {
        // dialog is null when the panel was never shown through showDialog.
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
        // Closing the window through its frame counts as Cancel, so that path also removes the
        // created projects.
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });
        dialog.pack();
        dialog.setLocationRelativeTo(UISupport.getMainFrame());
        // The dialog is modal, so showDialog returns only after close() has disposed it.
        dialog.setVisible(true);
    }
}
