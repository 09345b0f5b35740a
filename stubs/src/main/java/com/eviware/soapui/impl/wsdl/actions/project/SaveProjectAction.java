/* Stand-in for the host's action that saves a project to its file. */
package com.eviware.soapui.impl.wsdl.actions.project;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

import java.io.IOException;

public class SaveProjectAction extends AbstractSoapUIAction<WsdlProject>
{
	public SaveProjectAction()
	{
		super( "SaveProjectAction", "Save Project", "Saves this project" );
	}

	public void perform( WsdlProject project, Object param )
	{
		try
		{
			project.save();
		}
		catch( IOException e )
		{
			UISupport.showErrorMessage( e.getMessage() );
		}
	}
}
