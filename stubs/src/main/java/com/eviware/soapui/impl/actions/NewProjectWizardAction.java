/* Stand-in for the host's new project wizard: it asks for the name and creates the project in the data folder. */
package com.eviware.soapui.impl.actions;

import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.SoapUIException;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.welvitro.ready.core.ReadyApiPaths;

public class NewProjectWizardAction extends AbstractSoapUIAction<Workspace>
{
	public NewProjectWizardAction()
	{
		super( "NewProjectWizardAction", "New Project", "Creates a new project" );
	}

	public void perform( Workspace workspace, Object param )
	{
		String name = UISupport.prompt( "Specify the name of the new project", getName(), "Project " + ( workspace.getProjectCount() + 1 ) );
		try
		{
			if( StringUtils.hasContent( name ) )
				workspace.createProject( name, ReadyApiPaths.relativeToReadyApiDataDir( name + "-project.xml" ).toFile() );
		}
		catch( SoapUIException e )
		{
			UISupport.showErrorMessage( e.getMessage() );
		}
	}
}
