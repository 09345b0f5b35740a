/* Stand-in for the host's context of a test case run. */
package com.eviware.soapui.impl.wsdl.testcase;

import com.eviware.soapui.impl.wsdl.WsdlSubmitContext;
import com.eviware.soapui.model.testsuite.TestCaseRunContext;
import com.eviware.soapui.model.testsuite.TestStep;

public class WsdlTestRunContext extends WsdlSubmitContext implements TestCaseRunContext
{
	private TestStep currentStep;

	public WsdlTestRunContext( WsdlTestCase testCase )
	{
		super( testCase );
	}

	public WsdlTestCase getTestCase()
	{
		return ( WsdlTestCase )getModelItem();
	}

	public TestStep getCurrentStep()
	{
		return currentStep;
	}

	void setCurrentStep( TestStep currentStep )
	{
		this.currentStep = currentStep;
	}
}
