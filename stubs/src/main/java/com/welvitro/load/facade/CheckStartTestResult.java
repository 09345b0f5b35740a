/* Stand-in for the load engine's answer whether a load test may start. */
package com.welvitro.load.facade;

public class CheckStartTestResult
{
	private final boolean allowStart;
	private final String errorMessage;

	public CheckStartTestResult( boolean allowStart, String errorMessage )
	{
		this.allowStart = allowStart;
		this.errorMessage = errorMessage;
	}

	public boolean getAllowStart()
	{
		return allowStart;
	}

	public String getErrorMessage()
	{
		return errorMessage;
	}
}
