/* Stand-in for the host's action that adds a request to a test case: a test step sending the same request goes into the project's first test case (a new one when it has none). */
package com.eviware.soapui.impl.wsdl.actions.request;

import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.impl.wsdl.teststeps.HttpTestRequestStep;
import com.eviware.soapui.model.support.ModelSupport;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class AddRequestToTestCaseAction extends AbstractSoapUIAction<WsdlRequest>
{
	public AddRequestToTestCaseAction()
	{
		super( "AddRequestToTestCaseAction", "Add to TestCase", "Adds this request to a TestCase" );
	}

	public void perform( WsdlRequest request, Object param )
	{
		addToTestCase( request );
	}

	/**
	 * Asks nothing, unlike soapUI, which prompts for target test suite, test case and step name;
	 * the first ones are used.
	 */
	public static HttpTestRequestStep addToTestCase( AbstractHttpRequest request )
	{
		WsdlProject project = ModelSupport.getAncestor( request, WsdlProject.class );
		WsdlTestSuite testSuite = project.getTestSuiteList().isEmpty() ? project.addNewTestSuite( "TestSuite 1" ) : project
				.getTestSuiteList().get( 0 );
		WsdlTestCase testCase = testSuite.getTestCaseList().isEmpty() ? testSuite.addNewTestCase( "TestCase 1" ) : testSuite
				.getTestCaseList().get( 0 );
		HttpTestRequestStep step = addToTestCase( request, testCase );
		UISupport.showInfoMessage( "Added [" + request.getName() + "] to TestCase [" + testCase.getName() + "]" );
		return step;
	}

	/**
	 * Adds a step sending a copy of the request to the test case.
	 */
	public static HttpTestRequestStep addToTestCase( AbstractHttpRequest request, WsdlTestCase testCase )
	{
		HttpTestRequestStep step = testCase.addTestStep( new HttpTestRequestStep( testCase, request.getName(),
				request instanceof WsdlRequest ? "soap" : "rest" ) );
		CloneRequestAction.copy( request, step.getHttpRequest() ).setInterfaceName( request.getInterface().getName() );
		if( request instanceof WsdlRequest )
			( ( WsdlRequest )step.getHttpRequest() ).setOperationName( ( ( WsdlRequest )request ).getOperation().getName() );
		return step;
	}
}
