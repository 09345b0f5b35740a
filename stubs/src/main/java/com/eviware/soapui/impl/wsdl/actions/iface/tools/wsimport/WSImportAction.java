/* Stand-in for the host's action that runs JAX-WS wsimport, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.wsimport;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class WSImportAction extends AbstractToolsAction
{
	public WSImportAction()
	{
		super( "WSImportAction", "JAX-WS Artifacts", "wsimport", "JAX-WS wsimport" );
	}
}
