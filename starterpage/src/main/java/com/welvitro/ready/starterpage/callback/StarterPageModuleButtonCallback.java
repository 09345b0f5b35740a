package com.welvitro.ready.starterpage.callback;

import com.eviware.soapui.impl.actions.NewProjectWizardAction;
import com.eviware.soapui.model.workspace.Workspace;

import javax.swing.SwingUtilities;

/**
 * The buttons of the main starter page, called from the page's JavaScript.
 */
public class StarterPageModuleButtonCallback {
    /**
     * This is the key in the module's handler map and the name the page's JavaScript uses to call
     * this object.
     */
    public static final String CALLBACK = "moduleButtonCallback";
    private final Workspace workspace;

    public StarterPageModuleButtonCallback( Workspace workspace ) {
        this.workspace = workspace;
    }

    /**
     * Starts the new project wizard on the Swing thread.
     */
    public void createProject() {
        // Returns at once, so the page's call does not wait for the wizard.
        SwingUtilities.invokeLater( () -> new NewProjectWizardAction().perform( workspace, null ) );
    }
}
