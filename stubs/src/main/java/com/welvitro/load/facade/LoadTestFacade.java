/* Stand-in for the load engine's facade of one load test of the host's project: its project item (users as the rate, limits from the model), agents, scenarios and statistics. */
package com.welvitro.load.facade;

import com.eviware.loadui.api.model.AgentItem;
import com.eviware.loadui.api.model.ProjectItem;
import com.eviware.loadui.api.model.SceneItem;
import com.eviware.loadui.api.statistics.Statistic;
import com.eviware.loadui.api.statistics.model.StatisticPage;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.load.LoadTestModelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class LoadTestFacade
{
	private final WsdlProject project;
	private final LoadTestModelItem loadTest;
	private final ProjectItem projectItem;
	private final List<LoadAgent> agents = new ArrayList<>();

	public LoadTestFacade( WsdlProject project, LoadTestModelItem loadTest )
	{
		this.project = project;
		this.loadTest = loadTest;
		projectItem = new ProjectItem( loadTest.getId(), loadTest.getName() );
		projectItem.setProperty( "rate", loadTest.getUsers() );
		setLimit( "Time", loadTest.getTimeLimit() );
		setLimit( "Samples", loadTest.getSampleLimit() );
		setLimit( "Failures", loadTest.getFailureLimit() );
	}

	private void setLimit( String name, long value )
	{
		if( value > 0 )
			projectItem.setLimit( name, value );
	}

	public ProjectItem getProjectItem()
	{
		return projectItem;
	}

	public WsdlProject getRAProject()
	{
		return project;
	}

	public LoadTestModelItem getLoadTestModelItem()
	{
		return loadTest;
	}

	public LoadAgent registerAgent( AgentItem agentItem )
	{
		LoadAgent agent = new LoadAgent( agentItem );
		agents.add( agent );
		return agent;
	}

	public void unRegisterAgent( String id )
	{
		agents.removeIf( a -> a.getId().equals( id ) );
	}

	public List<LoadAgent> getAgents()
	{
		return agents;
	}

	public List<LoadScenario> getScenarios()
	{
		return projectItem.getScenes().stream().map( LoadScenario::new ).collect( Collectors.toList() );
	}

	/**
	 * Answers at once: a scene whose test case the project lacks, or in remote mode a scene assigned
	 * to an agent (agents never connect here), keeps the test from starting.
	 */
	public CheckStartTestResult isStartTestAllowed( long timeout )
	{
		for( SceneItem scene : projectItem.getScenes() )
		{
			if( scene.getTestCase() == null )
				return new CheckStartTestResult( false, String.format( "Test case \"%s\" of test suite \"%s\" does not exist.",
						loadTest.getTestCaseName(), loadTest.getTestSuiteName() ) );
			if( projectItem.getRemoteMode() == SceneItem.RemoteMode.REMOTE )
				for( AgentItem agent : scene.getAgents() )
					if( !agent.isReady() )
						return new CheckStartTestResult( false, String.format( "Agent \"%s\" is not available.", agent.getLabel() ) );
		}
		return new CheckStartTestResult( true, null );
	}

	public StatisticPage getStatisticPage()
	{
		return projectItem.getStatisticPage();
	}

	public boolean isMyProject( String projectId )
	{
		return projectItem.getId().equals( projectId );
	}

	/**
	 * Seconds; load tests here have no set duration, only limits.
	 */
	public long getDuration()
	{
		return 0;
	}

	public String getStatisticName( Statistic<?> statistic )
	{
		return statistic.getName();
	}
}
