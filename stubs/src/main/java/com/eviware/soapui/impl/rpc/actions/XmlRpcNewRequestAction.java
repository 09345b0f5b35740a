/* Stand-in for the host's action that adds a request to an XML-RPC method; its tool is not part of this build. */
package com.eviware.soapui.impl.rpc.actions;

import com.eviware.soapui.impl.rpc.XmlRpcMethod;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class XmlRpcNewRequestAction extends OutsideToolAction<XmlRpcMethod>
{
	public XmlRpcNewRequestAction()
	{
		super( "XmlRpcNewRequestAction", "New request", "the XML-RPC request editor" );
	}
}
