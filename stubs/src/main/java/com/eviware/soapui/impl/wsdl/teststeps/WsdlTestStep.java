/* Stand-in for the host's base of test steps. */
package com.eviware.soapui.impl.wsdl.teststeps;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.testsuite.TestStep;

public abstract class WsdlTestStep extends AbstractModelItem implements TestStep
{
	protected WsdlTestStep( WsdlTestCase testCase, String name )
	{
		super( testCase, name );
	}

	public WsdlTestCase getTestCase()
	{
		return ( WsdlTestCase )getParent();
	}
}
