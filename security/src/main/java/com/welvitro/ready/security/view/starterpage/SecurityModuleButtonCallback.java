package com.welvitro.ready.security.view.starterpage;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.workspace.Workspace;
import com.welvitro.ready.security.actions.NewSecurityTestAction;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * The buttons of the security starter page, called from the page's JavaScript.
 */
public class SecurityModuleButtonCallback
{
	public static final String CALLBACK = "moduleButtonCallback";
	private final Workspace workspace;
	private final NewSecurityTestAction newSecurityTestAction;

	public SecurityModuleButtonCallback( Workspace workspace, NewSecurityTestAction newSecurityTestAction )
	{
		this.workspace = workspace;
		this.newSecurityTestAction = newSecurityTestAction;
	}

	/**
	 * Creates a security test in the workspace's project (the one the user picks when there are
	 * several) on the Swing thread.
	 */
	public void createSecurityTest()
	{
		// The page's JavaScript may call from another thread, and the dialog must run on the Swing
		// thread.
		SwingUtilities.invokeLater( () -> {
			Project project = NewSecurityTestAction.choose( new ArrayList<Project>( workspace.getProjectList() ),
					"Select the project", "Create or import a project with a TestCase first" );
			// Null means no project was chosen, so nothing is created. Otherwise the project is
			// cast to WsdlProject.
			if( project != null )
				newSecurityTestAction.perform( ( WsdlProject )project, null );
		} );
	}
}
