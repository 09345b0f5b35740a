/* Stand-in for the host's action that runs TcpMon, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.tcpmon;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class TcpMonAction extends AbstractToolsAction
{
	public TcpMonAction()
	{
		super( "TcpMonAction", "Launch TcpMon", "tcpmon", "TcpMon" );
	}
}
