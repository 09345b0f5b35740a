/* Stand-in for the host's test case. */
package com.eviware.soapui.model.testsuite;

import com.eviware.soapui.security.SecurityTest;

import java.util.List;

public interface TestCase extends TestRunnable
{
	TestSuite getTestSuite();

	List<SecurityTest> getSecurityTestList();

	void addTestRunListener( TestRunListener listener );

	void removeTestRunListener( TestRunListener listener );
}
