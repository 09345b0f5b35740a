/* Stand-in for the load engine's scenario: the test case that its virtual users run, and the agents it is assigned to. */
package com.eviware.loadui.api.model;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;

import java.util.ArrayList;
import java.util.List;

public class SceneItem
{
	public enum RemoteMode
	{
		LOCAL, REMOTE
	}

	private final String label;
	private final WsdlTestCase testCase;
	private final List<AgentItem> agents = new ArrayList<>();

	/**
	 * A null test case is one that the project does not hold.
	 */
	public SceneItem( String label, WsdlTestCase testCase )
	{
		this.label = label;
		this.testCase = testCase;
	}

	public String getLabel()
	{
		return label;
	}

	public WsdlTestCase getTestCase()
	{
		return testCase;
	}

	public List<AgentItem> getAgents()
	{
		return agents;
	}
}
