/* Stand-in for the host's test case runner: runs the steps in order and tells the run listeners. */
package com.eviware.soapui.impl.wsdl.testcase;

import com.eviware.soapui.impl.wsdl.teststeps.WsdlTestStep;
import com.eviware.soapui.model.testsuite.TestCaseRunner;
import com.eviware.soapui.model.testsuite.TestRunListener;
import com.eviware.soapui.model.testsuite.TestStepResult;
import com.eviware.soapui.support.types.StringToObjectMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WsdlTestCaseRunner implements TestCaseRunner, Runnable
{
	private static final Set<WsdlTestCaseRunner> runningRunners = ConcurrentHashMap.newKeySet();
	private final WsdlTestCase testCase;
	private final WsdlTestRunContext runContext;
	private final List<TestStepResult> results = new ArrayList<>();
	private volatile Status status = Status.INITIALIZED;
	private String reason;
	private long timeTaken;

	public WsdlTestCaseRunner( WsdlTestCase testCase, StringToObjectMap properties )
	{
		this.testCase = testCase;
		runContext = new WsdlTestRunContext( testCase );
		if( properties != null )
			properties.forEach( runContext::setProperty );
	}

	/**
	 * Setup and teardown scripts of the test case never run here, unlike soapUI, whose runner runs
	 * them around the steps.
	 */
	public void run()
	{
		long start = System.currentTimeMillis();
		List<TestRunListener> listeners = new ArrayList<>( testCase.getTestRunListeners() );
		status = Status.RUNNING;
		runningRunners.add( this );
		boolean failed = false;
		try
		{
			listeners.forEach( l -> l.beforeRun( this, runContext ) );
			for( WsdlTestStep step : testCase.getTestStepList() )
			{
				if( status != Status.RUNNING )
					break;
				listeners.forEach( l -> l.beforeStep( this, runContext, step ) );
				TestStepResult result = step.run( this, runContext );
				results.add( result );
				listeners.forEach( l -> l.afterStep( this, runContext, result ) );
				if( result.getStatus() == TestStepResult.TestStepStatus.FAILED )
				{
					failed = true;
					reason = "TestStep [" + step.getName() + "] failed: " + String.join( ", ", result.getMessages() );
					if( testCase.isFailOnError() )
						break;
				}
			}
			if( status == Status.RUNNING )
				status = failed ? Status.FAILED : Status.FINISHED;
		}
		catch( RuntimeException e )
		{
			status = Status.FAILED;
			reason = e.toString();
		}
		finally
		{
			timeTaken = System.currentTimeMillis() - start;
			runningRunners.remove( this );
			listeners.forEach( l -> l.afterRun( this, runContext ) );
		}
	}

	/**
	 * The runs in progress in this program.
	 */
	public static Set<WsdlTestCaseRunner> getRunningRunners()
	{
		return runningRunners;
	}

	public WsdlTestCase getTestCase()
	{
		return testCase;
	}

	public Status getStatus()
	{
		return status;
	}

	public String getReason()
	{
		return reason;
	}

	public List<TestStepResult> getResults()
	{
		return results;
	}

	public long getTimeTaken()
	{
		return timeTaken;
	}

	public void cancel( String reason )
	{
		this.reason = reason;
		status = Status.CANCELED;
	}
}
