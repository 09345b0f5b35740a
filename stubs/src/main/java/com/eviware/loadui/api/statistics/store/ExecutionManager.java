/* Stand-in for the load engine's execution store: the execution of the latest run. */
package com.eviware.loadui.api.statistics.store;

import com.google.inject.Singleton;

@Singleton
public class ExecutionManager
{
	private volatile Execution currentExecution;

	public Execution getCurrentExecution()
	{
		return currentExecution;
	}

	public void setCurrentExecution( Execution currentExecution )
	{
		this.currentExecution = currentExecution;
	}
}
