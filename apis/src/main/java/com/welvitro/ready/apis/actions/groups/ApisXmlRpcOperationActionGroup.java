/*
 * Registers, through the ActionGroup annotation, a menu action group for XmlRpcMethod items. Its
 * single entry creates a new XML-RPC request, bound to the "menu R" key stroke and shown with its
 * own icon.
 */
package com.welvitro.ready.apis.actions.groups;

import com.eviware.soapui.impl.rpc.XmlRpcMethod;
import com.eviware.soapui.impl.rpc.actions.XmlRpcNewRequestAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

@ActionGroup( actions = {
		@ActionMapping( actionClass = XmlRpcNewRequestAction.class, keyStroke = "menu R", iconPath = "/XmlRpcRequest.png" ),
	},
		defaultTargetType = XmlRpcMethod.class )
public class ApisXmlRpcOperationActionGroup extends DefaultSoapUIActionGroup<XmlRpcMethod>
{
	public ApisXmlRpcOperationActionGroup()
	{
		// The first argument identifies the group and the second is its readable label.
		super( "ApisModuleTopLevelXmlrpcOperationActions", "XMLRPC operation actions" );
	}
}
