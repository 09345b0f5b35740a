/* Stand-in for the host's test case of the full product. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;

public class WsdlTestCasePro extends WsdlTestCase
{
	public WsdlTestCasePro( WsdlTestSuite testSuite, String name )
	{
		super( testSuite, name );
	}
}
