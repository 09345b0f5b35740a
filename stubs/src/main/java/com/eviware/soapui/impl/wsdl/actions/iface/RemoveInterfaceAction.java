/* Stand-in for the host's action that deletes a WSDL interface. */
package com.eviware.soapui.impl.wsdl.actions.iface;

import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.support.action.support.DeleteModelItemAction;

public class RemoveInterfaceAction extends DeleteModelItemAction<WsdlInterface>
{
	public RemoveInterfaceAction()
	{
		super( "RemoveInterfaceAction", "Delete", "Removes this interface from its project" );
	}

	protected void delete( WsdlInterface iface )
	{
		iface.getProject().removeInterface( iface );
	}
}
