/* Stand-in for the host's action that imports a WADL into a project: it asks for the definition's location. */
package com.eviware.soapui.impl.wsdl.actions.project;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.rest.support.WadlImporter;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.ModelItemNamer;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class AddWadlAction extends AbstractSoapUIAction<WsdlProject>
{
	public AddWadlAction()
	{
		super( "AddWadlAction", "Add WADL", "Imports a WADL definition into the project" );
	}

	public void perform( WsdlProject project, Object param )
	{
		String location = UISupport.prompt( "WADL file or URL", getName(), "" );
		if( location == null || location.trim().isEmpty() )
			return;
		RestService service = ( RestService )project.addNewInterface(
				ModelItemNamer.createName( "Service", project.getInterfaceList() ), "rest" );
		try
		{
			new WadlImporter( service ).initFromWadl( location.trim() );
			UISupport.select( service );
		}
		catch( Exception e )
		{
			project.removeInterface( service );
			UISupport.showErrorMessage( "Failed to add WADL definition: " + e.getMessage() );
		}
	}
}
