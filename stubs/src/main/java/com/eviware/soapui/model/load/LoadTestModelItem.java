/* Stand-in for the host's load test of a project: target test case, virtual users and limits (0 is no limit). */
package com.eviware.soapui.model.load;

import com.eviware.soapui.model.testsuite.LoadTest;

public interface LoadTestModelItem extends LoadTest
{
	String getTestSuiteName();

	String getTestCaseName();

	int getUsers();

	long getTimeLimit();

	long getSampleLimit();

	long getFailureLimit();
}
