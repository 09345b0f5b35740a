/* Stand-in for the host's action that opens a closed project: the project is read again from its file into the workspace. */
package com.eviware.soapui.impl.wsdl.actions.project;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.SoapUIException;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class OpenProjectAction extends AbstractSoapUIAction<WsdlProject>
{
	public OpenProjectAction()
	{
		super( "OpenProjectAction", "Open Project", "Opens this project" );
	}

	public void perform( WsdlProject project, Object param )
	{
		if( project.isOpen() )
			return;
		Workspace workspace = project.getWorkspace();
		try
		{
			workspace.removeProject( project );
			workspace.importProject( project.getPath() );
		}
		catch( SoapUIException e )
		{
			UISupport.showErrorMessage( e.getMessage() );
		}
	}
}
