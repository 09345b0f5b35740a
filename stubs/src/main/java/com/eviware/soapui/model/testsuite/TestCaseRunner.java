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

	TestCaseRunContext getRunContext();

	Status getStatus();

	String getReason();

	List<TestStepResult> getResults();

	long getTimeTaken();

	Status waitUntilFinished();

	void cancel( String reason );
}
