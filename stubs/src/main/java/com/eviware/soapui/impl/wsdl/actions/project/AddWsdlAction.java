/* Stand-in for the host's action that imports a WSDL into a project: it asks for the definition's location. */
package com.eviware.soapui.impl.wsdl.actions.project;

import com.eviware.soapui.impl.WsdlInterfaceFactory;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class AddWsdlAction extends AbstractSoapUIAction<WsdlProject>
{
	public AddWsdlAction()
	{
		super( "AddWsdlAction", "Add WSDL", "Imports a WSDL definition into the project" );
	}

	public void perform( WsdlProject project, Object param )
	{
		String location = UISupport.prompt( "WSDL file or URL", getName(), "" );
		if( location == null || location.trim().isEmpty() )
			return;
		try
		{
			UISupport.select( WsdlInterfaceFactory.importWsdl( project, location.trim(), true ) );
		}
		catch( Exception e )
		{
			UISupport.showErrorMessage( "Failed to add WSDL definition: " + e.getMessage() );
		}
	}
}
