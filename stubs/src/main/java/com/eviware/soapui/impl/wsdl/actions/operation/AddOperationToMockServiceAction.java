/* Stand-in for the host's action that adds an operation to a mock service: a mock operation of that name, with an empty response, goes into the project's first mock service of the interface's kind (a new one when it has none). */
package com.eviware.soapui.impl.wsdl.actions.operation;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.support.AbstractMockService;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

import java.util.List;

public class AddOperationToMockServiceAction extends AbstractSoapUIAction<WsdlOperation>
{
	public AddOperationToMockServiceAction()
	{
		super( "AddOperationToMockServiceAction", "Add to MockService", "Adds this operation to a MockService" );
	}

	public void perform( WsdlOperation operation, Object param )
	{
		addToMockService( operation.getInterface(), operation.getName() );
	}

	public static void addToMockService( AbstractInterface<?> iface, String operationName )
	{
		WsdlProject project = iface.getProject();
		boolean rest = iface instanceof RestService;
		List<? extends AbstractMockService> mockServices = rest ? project.getRestMockServiceList() : project.getMockServiceList();
		// Takes the first mock service without asking; SoapUI lets the user pick one or create
		// one.
		AbstractMockService mockService = mockServices.isEmpty() ? project.addNewMockService( iface.getName() + " MockService",
				rest ? "rest" : "soap" ) : mockServices.get( 0 );
		mockService.addNewMockOperation( operationName ).addNewMockResponse( "Response 1" );
		UISupport.showInfoMessage( "Added [" + operationName + "] to MockService [" + mockService.getName() + "]" );
	}
}
