/*
 * A toolbar action that is enabled whenever the selected item is, or lies inside, a WsdlProject;
 * it hands that project to the wrapped NewSecurityTestAction.
 */
package com.welvitro.ready.security.actions.toolbar;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.google.inject.Inject;
import com.welvitro.ready.security.actions.NewSecurityTestAction;
import com.welvitro.ready.ui.actions.toolbar.AbstractToolBarAction;

/**
 * Creates a security test in the project of the selected item.
 */
public class NewSecurityTestToolbarAction extends AbstractToolBarAction<WsdlProject> {
    private final NewSecurityTestAction newSecurityTestAction;

    @Inject
    public NewSecurityTestToolbarAction(NewSecurityTestAction newSecurityTestAction) {
        // Reuses the wrapped action's description. The super constructor also registers this
        // action on the core event bus for selection messages.
        super("New Security Test", newSecurityTestAction.getDescription(), WsdlProject.class);
        this.newSecurityTestAction = newSecurityTestAction;
    }

    @Override
    public void perform(WsdlProject target, Object param) {
        newSecurityTestAction.perform(target, param);
    }
}
