/* Stand-in for the host's action that deletes a SOAP request. */
package com.eviware.soapui.impl.wsdl.actions.request;

import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.support.action.support.DeleteModelItemAction;

public class DeleteRequestAction extends DeleteModelItemAction<WsdlRequest>
{
	public DeleteRequestAction()
	{
		super( "DeleteRequestAction", "Delete", "Deletes this request" );
	}

	protected void delete( WsdlRequest request )
	{
		request.getOperation().removeRequest( request );
	}
}
