/* Stand-in for the host's action that runs JAXB xjc, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.jaxb;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class JaxbXjcAction extends AbstractToolsAction
{
	public JaxbXjcAction()
	{
		super( "JaxbXjcAction", "JAXB 2.0 Artifacts", "xjc", "JAXB xjc" );
	}
}
