/* Stand-in for the load engine's run of a project on this machine: rate virtual users run each scene's test case until the Time, Samples or Failures limit is reached or complete() is called; the statistics are sampled each second. */
package com.eviware.loadui.api.execution;

import com.eviware.loadui.api.counter.Counter;
import com.eviware.loadui.api.model.ProjectItem;
import com.eviware.loadui.api.model.SceneItem;
import com.eviware.loadui.api.statistics.Statistic;
import com.eviware.loadui.api.statistics.store.Execution;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCaseRunner;
import com.eviware.soapui.model.testsuite.TestCaseRunner;
import com.eviware.soapui.model.testsuite.TestStepResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class TestExecution implements Runnable
{
	private final ProjectItem project;
	private final Execution execution;
	private final Counter time, samples, failures;
	private final CountDownLatch stop = new CountDownLatch( 1 );
	private final Set<WsdlTestCaseRunner> runners = ConcurrentHashMap.newKeySet();
	private final AtomicLong responseTime = new AtomicLong();
	private final long start = System.currentTimeMillis();
	private volatile TestState state = TestState.RUNNING;
	private long lastSamples, lastFailures, lastResponseTime;

	/**
	 * The run's seconds count from here.
	 */
	public TestExecution( ProjectItem project, Execution execution )
	{
		this.project = project;
		this.execution = execution;
		time = project.getCounter( "Time" );
		samples = project.getCounter( "Samples" );
		failures = project.getCounter( "Failures" );
	}

	public TestState getState()
	{
		return state;
	}

	/**
	 * Ends the run: no virtual user starts another run of its test case.
	 */
	public void complete()
	{
		stop.countDown();
	}

	public void run()
	{
		try
		{
			time.set( 0 );
			samples.set( 0 );
			failures.set( 0 );
			List<Thread> users = new ArrayList<>();
			for( SceneItem scene : project.getScenes() )
				for( int i = 0; i < ( ( Number )project.getProperty( "rate" ) ).intValue(); i++ )
				{
					Thread user = new Thread( () -> runUser( scene.getTestCase() ), "Virtual user " + ( i + 1 ) );
					user.setDaemon( true );
					users.add( user );
				}
			users.forEach( Thread::start );
			int second = 0;
			boolean timeUp = false;
			while( !timeUp && !stop.await( start + ( second + 1 ) * 1000L - System.currentTimeMillis(), TimeUnit.MILLISECONDS ) )
			{
				time.set( ++second );
				sample( second );
				timeUp = project.getLimit( "Time" ) > 0 && second >= project.getLimit( "Time" );
			}
			complete();
			if( project.isAbortOnFinish() )
				runners.forEach( r -> r.cancel( "Aborted on finish" ) );
			else
				for( Thread user : users )
					user.join();
			if( !timeUp )
				sample( second + 1 );
			execution.setSummaryReport( String.format( "Time: %d s, Requests: %d, Failures: %d", time.get(), samples.get(),
					failures.get() ) );
		}
		catch( InterruptedException e )
		{
			Thread.currentThread().interrupt();
		}
		finally
		{
			state = TestState.COMPLETED;
		}
	}

	private void runUser( WsdlTestCase testCase )
	{
		while( stop.getCount() > 0 )
		{
			WsdlTestCaseRunner runner = new WsdlTestCaseRunner( testCase, null );
			runners.add( runner );
			runner.run();
			runners.remove( runner );
			if( runner.getStatus() == TestCaseRunner.Status.CANCELED )
				return;
			for( TestStepResult result : runner.getResults() )
			{
				responseTime.addAndGet( result.getTimeTaken() );
				long failed = failures.increment( result.getStatus() == TestStepResult.TestStepStatus.FAILED ? 1 : 0 );
				if( reached( "Samples", samples.increment( 1 ) ) || reached( "Failures", failed ) )
					complete();
			}
		}
	}

	private boolean reached( String limit, long count )
	{
		return project.getLimit( limit ) > 0 && count >= project.getLimit( limit );
	}

	/**
	 * Adds the requests, failures and average response time since the last sample, at the end of the
	 * given second.
	 */
	private void sample( long second )
	{
		long s = samples.get(), f = failures.get(), t = responseTime.get(), timestamp = second * 1000;
		List<Statistic<Number>> statistics = project.getStatistics();
		statistics.get( 0 ).addPoint( execution, timestamp, s - lastSamples );
		statistics.get( 1 ).addPoint( execution, timestamp, f - lastFailures );
		statistics.get( 2 ).addPoint( execution, timestamp, s == lastSamples ? 0.0 : ( double )( t - lastResponseTime )
				/ ( s - lastSamples ) );
		execution.setLength( timestamp );
		lastSamples = s;
		lastFailures = f;
		lastResponseTime = t;
	}
}
