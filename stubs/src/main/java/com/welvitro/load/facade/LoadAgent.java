/* Stand-in for the load engine's registered agent of a load test: another machine, which is never available here. */
package com.welvitro.load.facade;

import com.eviware.loadui.api.model.AgentItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LoadAgent
{
	private final String id = UUID.randomUUID().toString();
	private final AgentItem agent;
	private final List<LoadScenario> scenarios = new ArrayList<>();

	public LoadAgent( AgentItem agent )
	{
		this.agent = agent;
	}

	public String getId()
	{
		return id;
	}

	public AgentItem getAgent()
	{
		return agent;
	}

	public String getName()
	{
		return agent.getLabel();
	}

	public List<LoadScenario> getScenarios()
	{
		return scenarios;
	}

	public boolean getAvailable()
	{
		return agent.isReady();
	}

	/**
	 * An agent that is never available runs nothing.
	 */
	public boolean isExecutionInProgress()
	{
		return false;
	}
}
