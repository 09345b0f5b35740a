/* Stand-in for the host's action that runs JBossWS wsconsume, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.jbossws;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class JBossWSConsumeAction extends AbstractToolsAction
{
	public JBossWSConsumeAction()
	{
		super( "JBossWSConsumeAction", "JBossWS JAX-WS Artifacts", "wsconsume", "JBossWS wsconsume" );
	}
}
