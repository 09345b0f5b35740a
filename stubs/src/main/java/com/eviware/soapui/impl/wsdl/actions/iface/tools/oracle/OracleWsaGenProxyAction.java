/* Stand-in for the host's action that runs Oracle wsa genProxy, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.oracle;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class OracleWsaGenProxyAction extends AbstractToolsAction
{
	public OracleWsaGenProxyAction()
	{
		super( "OracleWsaGenProxyAction", "Oracle Proxy Artifacts", "ora", "Oracle wsa genProxy" );
	}
}
