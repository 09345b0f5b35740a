/* Stand-in for the host's action that deletes a project from the workspace. */
package com.eviware.soapui.impl.wsdl.actions.project;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.action.support.DeleteModelItemAction;

public class RemoveProjectAction extends DeleteModelItemAction<WsdlProject>
{
	public RemoveProjectAction()
	{
		super( "RemoveProjectAction", "Remove", "Removes this project from the workspace" );
	}

	protected void delete( WsdlProject project )
	{
		project.getWorkspace().removeProject( project );
	}
}
