/* Stand-in for the host's action that checks the WS-I compliance of an interface, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.wsi;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class WSIAnalyzeAction extends AbstractToolsAction
{
	public WSIAnalyzeAction()
	{
		super( "WSIAnalyzeAction", "Check WS-I Compliance", "wsi", "WS-I Analyzer" );
	}
}
