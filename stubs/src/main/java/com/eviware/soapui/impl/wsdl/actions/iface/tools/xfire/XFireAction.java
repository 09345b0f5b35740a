/* Stand-in for the host's action that runs XFire WsGen, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.xfire;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class XFireAction extends AbstractToolsAction
{
	public XFireAction()
	{
		super( "XFireAction", "XFire 1.X Artifacts", "xfire", "XFire WsGen" );
	}
}
