/* Stand-in for the host's action that adds the method and path of a REST request to a mock service (see AddOperationToMockServiceAction). */
package com.eviware.soapui.impl.rest.actions.mock;

import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.wsdl.actions.operation.AddOperationToMockServiceAction;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class AddRestRequestToMockServiceAction extends AbstractSoapUIAction<RestRequest>
{
	public AddRestRequestToMockServiceAction()
	{
		super( "AddRestRequestToMockServiceAction", "Add to MockService", "Adds this request to a MockService" );
	}

	public void perform( RestRequest request, Object param )
	{
		AddOperationToMockServiceAction.addToMockService( request.getInterface(), request.getMethod() + " " + request.getPath() );
	}
}
