/* Stand-in for the host's test suite listener; it hears about the test cases, steps, load and security tests below the suite. */
package com.eviware.soapui.model.testsuite;

import com.eviware.soapui.security.SecurityTest;

public interface TestSuiteListener
{
	default void testCaseAdded( TestCase testCase )
	{
	}

	default void testCaseRemoved( TestCase testCase )
	{
	}

	default void testStepAdded( TestStep testStep, int index )
	{
	}

	default void testStepRemoved( TestStep testStep, int index )
	{
	}

	default void loadTestAdded( LoadTest loadTest )
	{
	}

	default void loadTestRemoved( LoadTest loadTest )
	{
	}

	default void securityTestAdded( SecurityTest securityTest )
	{
	}

	default void securityTestRemoved( SecurityTest securityTest )
	{
	}
}
