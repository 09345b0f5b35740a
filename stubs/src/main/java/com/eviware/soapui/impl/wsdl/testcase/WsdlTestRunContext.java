/* Stand-in for the host's context of a test case run. */
package com.eviware.soapui.impl.wsdl.testcase;

import com.eviware.soapui.impl.wsdl.WsdlSubmitContext;
import com.eviware.soapui.model.testsuite.TestCaseRunContext;

public class WsdlTestRunContext extends WsdlSubmitContext implements TestCaseRunContext
{
	public WsdlTestRunContext( WsdlTestCase testCase )
	{
		super( testCase );
	}
}
