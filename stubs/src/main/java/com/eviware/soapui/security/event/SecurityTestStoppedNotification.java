/* Stand-in for the host's notice that a security test run has ended. */
package com.eviware.soapui.security.event;

public class SecurityTestStoppedNotification
{
	private final String testId;

	public SecurityTestStoppedNotification( String testId )
	{
		this.testId = testId;
	}

	public String getTestId()
	{
		return testId;
	}
}
