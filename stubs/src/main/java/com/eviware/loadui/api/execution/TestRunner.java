/* Stand-in for the load engine's test runner: runs a project's load test on this machine. */
package com.eviware.loadui.api.execution;

import com.eviware.loadui.api.model.ProjectItem;
import com.eviware.loadui.api.statistics.store.Execution;
import com.eviware.loadui.api.statistics.store.ExecutionManager;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.text.SimpleDateFormat;
import java.util.Date;

@Singleton
public class TestRunner
{
	private final ExecutionManager executionManager;
	private volatile TestExecution runningExecution;

	@Inject
	public TestRunner( ExecutionManager executionManager )
	{
		this.executionManager = executionManager;
	}

	/**
	 * Starts the run in a thread of its own and makes its execution the current one.
	 */
	public TestExecution enqueueExecution( ProjectItem project )
	{
		Execution execution = new Execution( new SimpleDateFormat( "yyyyMMdd-HHmmss" ).format( new Date() ) );
		executionManager.setCurrentExecution( execution );
		TestExecution testExecution = new TestExecution( project, execution );
		runningExecution = testExecution;
		new Thread( testExecution, "Load test " + project.getLabel() ).start();
		return testExecution;
	}

	/**
	 * The run that has not completed yet, or null.
	 */
	public TestExecution getRunningExecution()
	{
		TestExecution execution = runningExecution;
		return execution != null && execution.getState() != TestState.COMPLETED ? execution : null;
	}
}
