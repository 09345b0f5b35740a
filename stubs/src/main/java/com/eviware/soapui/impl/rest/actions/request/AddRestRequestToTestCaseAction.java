/* Stand-in for the host's action that adds a REST request to a test case (see AddRequestToTestCaseAction). */
package com.eviware.soapui.impl.rest.actions.request;

import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.wsdl.actions.request.AddRequestToTestCaseAction;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class AddRestRequestToTestCaseAction extends AbstractSoapUIAction<RestRequest>
{
	public AddRestRequestToTestCaseAction()
	{
		super( "AddRestRequestToTestCaseAction", "Add to TestCase", "Adds this request to a TestCase" );
	}

	public void perform( RestRequest request, Object param )
	{
		AddRequestToTestCaseAction.addToTestCase( request );
	}
}
