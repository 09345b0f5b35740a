/* Stand-in for the licence service's run mode: whether the program runs with a UI or from the command line. */
package com.welvitro.ready.license;

public enum RunMode
{
	UI, COMMAND_LINE;

	private static RunMode activeRunMode = UI;

	public static void setActiveRunMode( RunMode runMode )
	{
		activeRunMode = runMode;
	}
}
