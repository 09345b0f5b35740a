/* Stand-in for the host's monitor of running tests: the test case runs in progress and the load engine's running load test. */
package com.eviware.soapui.monitor;

import com.eviware.loadui.api.execution.TestExecution;
import com.eviware.loadui.api.execution.TestRunner;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCaseRunner;
import com.google.inject.Inject;

public class TestMonitor
{
	@Inject
	private TestRunner loadTestRunner;

	public boolean hasRunningTests()
	{
		return !WsdlTestCaseRunner.getRunningRunners().isEmpty() || loadTestRunner.getRunningExecution() != null;
	}

	public void cancelAllTests( String reason )
	{
		WsdlTestCaseRunner.getRunningRunners().forEach( runner -> runner.cancel( reason ) );
		cancelLoadTests();
	}

	public void cancelLoadTests()
	{
		TestExecution running = loadTestRunner.getRunningExecution();
		if( running != null )
			running.complete();
	}
}
