/* Stand-in for the host's result of a test step run. */
package com.eviware.soapui.model.testsuite;

import java.util.ArrayList;
import java.util.List;

public class TestStepResult
{
	public enum TestStepStatus
	{
		/**
		 * These statuses are only OK, FAILED and CANCELED here, while SoapUI's TestStepStatus also
		 * has UNKNOWN.
		 */
		OK, FAILED, CANCELED
	}

	private final TestStep testStep;
	private TestStepStatus status = TestStepStatus.OK;
	private final List<String> messages = new ArrayList<>();
	private long timeTaken;

	public TestStepResult( TestStep testStep )
	{
		this.testStep = testStep;
	}

	public TestStep getTestStep()
	{
		return testStep;
	}

	public TestStepStatus getStatus()
	{
		return status;
	}

	public void setStatus( TestStepStatus status )
	{
		this.status = status;
	}

	public List<String> getMessages()
	{
		return messages;
	}

	public void addMessage( String message )
	{
		messages.add( message );
	}

	public long getTimeTaken()
	{
		return timeTaken;
	}

	public void setTimeTaken( long timeTaken )
	{
		this.timeTaken = timeTaken;
	}
}
