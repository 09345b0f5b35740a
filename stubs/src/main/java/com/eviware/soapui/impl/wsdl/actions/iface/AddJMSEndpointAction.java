/* Stand-in for the host's action that adds a JMS endpoint to an interface; its tool is not part of this build. */
package com.eviware.soapui.impl.wsdl.actions.iface;

import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class AddJMSEndpointAction extends OutsideToolAction<Interface>
{
	public AddJMSEndpointAction()
	{
		super( "AddJMSEndpointAction", "Add JMS Endpoint", "the JMS endpoint wizard" );
	}
}
