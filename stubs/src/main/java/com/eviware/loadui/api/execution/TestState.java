/* Stand-in for the load engine's states of a load test run. */
package com.eviware.loadui.api.execution;

public enum TestState
{
	RUNNING, COMPLETED
}
