/* Stand-in for the host's action that generates a MockService for an interface; its tool is not part of this build. */
package com.eviware.soapui.impl.wsdl.actions.iface;

import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class GenerateMockServiceAction extends OutsideToolAction<Interface>
{
	public GenerateMockServiceAction()
	{
		super( "GenerateMockServiceAction", "Generate MockService", "the MockService generator" );
	}
}
