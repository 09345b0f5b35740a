/* Stand-in for the host's request test step: sends its REST or SOAP request and checks the response with its assertions. */
package com.eviware.soapui.impl.wsdl.teststeps;

import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.impl.support.http.HttpRequestTestStep;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.iface.Request;
import com.eviware.soapui.model.iface.Submit;
import com.eviware.soapui.model.testsuite.TestAssertion;
import com.eviware.soapui.model.testsuite.TestCaseRunContext;
import com.eviware.soapui.model.testsuite.TestCaseRunner;
import com.eviware.soapui.model.testsuite.TestStepResult;
import com.eviware.soapui.model.testsuite.TestStepResult.TestStepStatus;

import java.util.ArrayList;
import java.util.List;

public class HttpTestRequestStep extends WsdlTestStep implements HttpRequestTestStep
{
	private final AbstractHttpRequest request;
	private final List<TestAssertion> assertions = new ArrayList<>();

	/**
	 * Type "soap" sends a WsdlRequest, any other a RestRequest.
	 */
	public HttpTestRequestStep( WsdlTestCase testCase, String name, String type )
	{
		super( testCase, name );
		// This stub holds SOAP and REST requests in one step type chosen by the type argument,
		// unlike the host program, which uses separate request step types for them.
		request = "soap".equals( type ) ? new WsdlRequest( this, name ) : new RestRequest( this, name );
	}

	public AbstractHttpRequest getHttpRequest()
	{
		return request;
	}

	public List<TestAssertion> getAssertionList()
	{
		return assertions;
	}

	public ResponseAssertion addAssertion( String type, String value )
	{
		ResponseAssertion assertion = new ResponseAssertion( this, type, value );
		assertions.add( assertion );
		return assertion;
	}

	public TestStepResult run( TestCaseRunner runner, TestCaseRunContext context )
	{
		TestStepResult result = new TestStepResult( this );
		long start = System.currentTimeMillis();
		try
		{
			Submit submit = request.submit( context, false );
			if( submit.getStatus() == Submit.Status.CANCELED )
				result.setStatus( TestStepStatus.CANCELED );
			else if( submit.getStatus() == Submit.Status.ERROR )
			{
				result.setStatus( TestStepStatus.FAILED );
				result.addMessage( String.valueOf( submit.getError() ) );
			}
			else
				for( TestAssertion assertion : assertions )
				{
					String error = assertion.assertResponse( submit.getResponse() );
					if( error != null )
					{
						result.setStatus( TestStepStatus.FAILED );
						result.addMessage( "[" + assertion.getName() + "] " + error );
					}
				}
		}
		catch( Request.SubmitException e )
		{
			result.setStatus( TestStepStatus.FAILED );
			result.addMessage( e.getMessage() );
		}
		result.setTimeTaken( System.currentTimeMillis() - start );
		return result;
	}
}
