/* Stand-in for the host's action that adds the operation of a SOAP request to a mock service (see AddOperationToMockServiceAction). */
package com.eviware.soapui.impl.wsdl.actions.request;

import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.impl.wsdl.actions.operation.AddOperationToMockServiceAction;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class AddRequestToMockServiceAction extends AbstractSoapUIAction<WsdlRequest>
{
	public AddRequestToMockServiceAction()
	{
		super( "AddRequestToMockServiceAction", "Add to MockService", "Adds this request to a MockService" );
	}

	public void perform( WsdlRequest request, Object param )
	{
		AddOperationToMockServiceAction.addToMockService( request.getOperation().getInterface(), request.getOperation().getName() );
	}
}
