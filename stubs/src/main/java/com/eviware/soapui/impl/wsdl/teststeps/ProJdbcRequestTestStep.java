/* Stand-in for the host's JDBC request step; project files here hold no JDBC steps. */
package com.eviware.soapui.impl.wsdl.teststeps;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;

public abstract class ProJdbcRequestTestStep extends WsdlTestStep
{
	protected ProJdbcRequestTestStep( WsdlTestCase testCase, String name )
	{
		super( testCase, name );
	}

	public abstract void applyEnvironment( String environment );

	public abstract void resetEnvironment();
}
