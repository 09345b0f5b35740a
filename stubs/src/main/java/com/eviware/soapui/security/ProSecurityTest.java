/* Stand-in for the host's security test of the full product. */
package com.eviware.soapui.security;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;

public class ProSecurityTest extends SecurityTest
{
	public ProSecurityTest( WsdlTestCase testCase, String name )
	{
		super( testCase, name );
	}
}
