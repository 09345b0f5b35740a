/* Stand-in for the host's monitor of running tests: it knows the test case runs in progress. Load test runs are the load engine's and are not held by the model, so there are none to cancel here. */
package com.eviware.soapui.monitor;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCaseRunner;

public class TestMonitor
{
	public boolean hasRunningTests()
	{
		return !WsdlTestCaseRunner.getRunningRunners().isEmpty();
	}

	public void cancelAllTests( String reason )
	{
		WsdlTestCaseRunner.getRunningRunners().forEach( runner -> runner.cancel( reason ) );
		cancelLoadTests();
	}

	public void cancelLoadTests()
	{
	}
}
