package com.welvitro.ready.ui.actions.file;

import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.ui.QuickStartDialog;
import com.welvitro.ready.ui.WizardDialog;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * A File menu action that asks in its quick-start dialog what to start from and opens the wizard
 * of the option picked.
 */
public abstract class AbstractQuickStartAction extends AbstractAction {

    protected AbstractQuickStartAction(String name, String iconPath) {
        super(name, UISupport.createImageIcon(iconPath));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Tracked before the dialog opens, so a start that is then cancelled is still counted.
        sendAnalytics();
        String option = getQuickStartDialog().showAndGetSelection();
        // Null means no option was picked; no wizard opens then.
        if (option != null) {
            getWizardDialog(option).showDialog();
        }
    }

    protected abstract void sendAnalytics();

    protected abstract QuickStartDialog getQuickStartDialog();

    public abstract WizardDialog getWizardDialog(String option);
}
