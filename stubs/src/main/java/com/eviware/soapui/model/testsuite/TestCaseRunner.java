/* Stand-in for the host's runner of one test case run. */
package com.eviware.soapui.model.testsuite;

import java.util.List;

public interface TestCaseRunner
{
	enum Status
	{
		INITIALIZED, RUNNING, CANCELED, FINISHED, FAILED
	}

	TestCase getTestCase();

	Status getStatus();

	String getReason();

	List<TestStepResult> getResults();

	long getTimeTaken();
}
