/* Stand-in for the host's service that creates a security test for a test case. */
package com.eviware.soapui.security;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;

public interface SecurityTestCreator
{
	void createSecurityTest( WsdlTestCase wtc );
}
