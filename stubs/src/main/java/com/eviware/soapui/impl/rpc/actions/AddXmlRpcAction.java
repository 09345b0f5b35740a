/* Stand-in for the host's action that imports an XML-RPC service into a project; its tool is not part of this build. */
package com.eviware.soapui.impl.rpc.actions;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class AddXmlRpcAction extends OutsideToolAction<WsdlProject>
{
	public AddXmlRpcAction()
	{
		super( "AddXmlRpcAction", "Add XML-RPC Service", "the XML-RPC importer" );
	}
}
