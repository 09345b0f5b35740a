/* Stand-in for the host's action that renames a SOAP request. */
package com.eviware.soapui.impl.wsdl.actions.request;

import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.support.action.support.RenameModelItemAction;

public class RenameRequestAction extends RenameModelItemAction<WsdlRequest>
{
	public RenameRequestAction()
	{
		super( "RenameRequestAction", "Rename", "Renames this request" );
	}
}
