/* Stand-in for the host's action that adds a REST service to a project, asking for its name and endpoint. */
package com.eviware.soapui.impl.rest.actions.project;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class NewRestServiceAction extends AbstractSoapUIAction<WsdlProject>
{
	public NewRestServiceAction()
	{
		super( "NewRestServiceAction", "New REST Service", "Adds a REST service to this project" );
	}

	public void perform( WsdlProject project, Object param )
	{
		String name = UISupport.prompt( "Specify the name of the new REST service", getName(), "REST Service "
				+ ( project.getInterfaceCount() + 1 ) );
		String endpoint = StringUtils.hasContent( name ) ? UISupport.prompt( "Specify its endpoint", getName(), "http://" ) : null;
		if( endpoint != null )
			project.addNewInterface( name, "rest" ).setEndpoint( endpoint );
	}
}
