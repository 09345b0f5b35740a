/* Stand-in for the host's action that runs JBossWS wstools, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.jbossws;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class WSToolsWsdl2JavaAction extends AbstractToolsAction
{
	public WSToolsWsdl2JavaAction()
	{
		super( "WSToolsWsdl2JavaAction", "JBossWS Artifacts", "wstools", "JBossWS wstools" );
	}
}
