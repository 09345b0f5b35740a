/* Stand-in for the host's action that runs gSOAP wsdl2h, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.gsoap;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class GSoapAction extends AbstractToolsAction
{
	public GSoapAction()
	{
		super( "GSoapAction", "gSOAP Artifacts", "gsoap", "gSOAP wsdl2h" );
	}
}
