/* Stand-in for the host's action that runs JAX-RPC wscompile, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.wscompile;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class WSCompileAction extends AbstractToolsAction
{
	public WSCompileAction()
	{
		super( "WSCompileAction", "JAX-RPC Artifacts", "wscompile", "JAX-RPC wscompile" );
	}
}
