/*
 * A wizard step that lists every API of the projects open when the step is built, labelled
 * "project - API". next puts the chosen interface into the context under API.
 */
package com.welvitro.ready.security.view.wizard;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.ui.WizardStepPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Wizard step that picks an API of an open project.
 */
public class SelectApiPanel extends WizardStepPanel {
    /**
     * Kept index-parallel to the list's labels, so a selected index maps straight to its API.
     */
    private final List<AbstractInterface<?>> apis = new ArrayList<>();
    private final JList<String> list;

    public SelectApiPanel() {
        super("Select API");
        List<String> labels = new ArrayList<>();
        for (Project project : SoapUI.getWorkspace().getProjectList()) {
            if (project.isOpen()) {
                for (AbstractInterface<?> api : ((WsdlProject) project).getInterfaceList()) {
                    apis.add(api);
                    labels.add(project.getName() + " - " + api.getName());
                }
            }
        }
        list = new JList<>(labels.toArray(new String[0]));
        // With no APIs, JList ignores the out-of-range index and nothing is selected, so next
        // shows the error instead.
        list.setSelectedIndex(0);
        add(new JLabel("API to scan"));
        add(new JScrollPane(list));
    }

    @Override
    public boolean next(Map<String, Object> context) {
        if (list.getSelectedIndex() < 0) {
            UISupport.showErrorMessage("Select an API");
            return false;
        }
        // Stores the interface object itself, not its label.
        context.put(API, apis.get(list.getSelectedIndex()));
        return true;
    }
}
