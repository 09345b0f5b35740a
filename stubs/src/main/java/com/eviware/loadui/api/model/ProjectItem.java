/* Stand-in for the load engine's project: one load test with its properties (rate: the virtual users), limits (-1 is none), counters, scenes, agents, report settings and statistics. */
package com.eviware.loadui.api.model;

import com.eviware.loadui.api.counter.Counter;
import com.eviware.loadui.api.statistics.Statistic;
import com.eviware.loadui.api.statistics.model.ChartGroup;
import com.eviware.loadui.api.statistics.model.StatisticPage;
import com.eviware.loadui.api.statistics.model.chart.line.LineChartView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProjectItem
{
	private final String id, label;
	private final Map<String, Object> properties = new ConcurrentHashMap<>();
	private final Map<String, Long> limits = new ConcurrentHashMap<>();
	private final Map<String, Counter> counters = new ConcurrentHashMap<>();
	private final List<SceneItem> scenes = new ArrayList<>();
	private final List<AgentItem> agents = new ArrayList<>();
	private final List<Statistic<Number>> statistics = List.of( new Statistic<>( "Requests" ), new Statistic<>( "Failures" ),
			new Statistic<>( "Avg Response Time (ms)" ) );
	private final StatisticPage statisticPage = new StatisticPage( List.of( new ChartGroup( "Graph", "Graph",
			new LineChartView( statistics ) ), new ChartGroup( "Table", "Table", new LineChartView( statistics ) ) ) );
	private volatile SceneItem.RemoteMode remoteMode = SceneItem.RemoteMode.LOCAL;
	private volatile boolean abortOnFinish, saveReport;
	private String reportFolder, reportFormat;

	public ProjectItem( String id, String label )
	{
		this.id = id;
		this.label = label;
	}

	public String getId()
	{
		return id;
	}

	public String getLabel()
	{
		return label;
	}

	public Object getProperty( String name )
	{
		return properties.get( name );
	}

	public void setProperty( String name, Object value )
	{
		properties.put( name, value );
	}

	public long getLimit( String name )
	{
		return limits.getOrDefault( name, -1L );
	}

	public void setLimit( String name, long value )
	{
		limits.put( name, value );
	}

	public Counter getCounter( String name )
	{
		return counters.computeIfAbsent( name, n -> new Counter() );
	}

	public List<SceneItem> getScenes()
	{
		return scenes;
	}

	public AgentItem addNewLoadUIAgent( String label, String url )
	{
		// The url is dropped in this stub, so the agent holds only its label and is never reached,
		// unlike the engine's agent, which is a remote machine at that url.
		AgentItem agent = new AgentItem( label );
		agents.add( agent );
		return agent;
	}

	public void removeLoadUIAgent( AgentItem agent )
	{
		agents.remove( agent );
		scenes.forEach( s -> s.getAgents().remove( agent ) );
	}

	/**
	 * In remote mode the scene runs on the agent.
	 */
	public void assignScene( SceneItem scene, AgentItem agent )
	{
		scene.getAgents().add( agent );
	}

	public SceneItem.RemoteMode getRemoteMode()
	{
		return remoteMode;
	}

	public void setRemoteMode( SceneItem.RemoteMode remoteMode )
	{
		this.remoteMode = remoteMode;
	}

	/**
	 * When set, the runs in progress at the end are cancelled and not counted; else they finish and
	 * count.
	 */
	public boolean isAbortOnFinish()
	{
		return abortOnFinish;
	}

	public void setAbortOnFinish( boolean abortOnFinish )
	{
		this.abortOnFinish = abortOnFinish;
	}

	public String getReportFolder()
	{
		return reportFolder;
	}

	public void setReportFolder( String reportFolder )
	{
		this.reportFolder = reportFolder;
	}

	public void setSaveReport( boolean saveReport )
	{
		this.saveReport = saveReport;
	}

	public String getReportFormat()
	{
		return reportFormat;
	}

	public void setReportFormat( String reportFormat )
	{
		this.reportFormat = reportFormat;
	}

	/**
	 * Requests, failures and average response time, sampled each second of a run.
	 */
	public List<Statistic<Number>> getStatistics()
	{
		return statistics;
	}

	public StatisticPage getStatisticPage()
	{
		return statisticPage;
	}
}
