/* Stand-in for the host's action that updates a WSDL interface from its definition; its tool is not part of this build. */
package com.eviware.soapui.impl.wsdl.actions.iface;

import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class UpdateInterfaceAction extends OutsideToolAction<WsdlInterface>
{
	public UpdateInterfaceAction()
	{
		super( "UpdateInterfaceAction", "Update Definition", "the WSDL update wizard" );
	}
}
