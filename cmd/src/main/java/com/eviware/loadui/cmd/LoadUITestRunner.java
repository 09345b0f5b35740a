/*
 * Runs a named load test of a project from the command line and reports its progress and outcome
 * on standard output. start checks the test name, probes any requested remote agents, builds the
 * test through the factory, applies the command-line parameters, and asks the facade whether a
 * start is allowed. If it is, runProject enqueues the execution and polls it once a second until
 * it completes. The loadTestFacade field is set in start and read by every later step. This
 * includes the event handler, which is on the event bus only during the start check and the run.
 * After completion, raw data and a statistics report are written, and the result reflects the
 * failure limit.
 */
package com.eviware.loadui.cmd;

import com.eviware.loadui.LoadUIReportingModule;
import com.eviware.loadui.api.counter.Counter;
import com.eviware.loadui.api.events.command.project.ProjectPropertyUpdateCommand;
import com.eviware.loadui.api.events.command.test.TestExecutionCommand;
import com.eviware.loadui.api.execution.TestExecution;
import com.eviware.loadui.api.execution.TestRunner;
import com.eviware.loadui.api.execution.TestState;
import com.eviware.loadui.api.export.DataExporter;
import com.eviware.loadui.api.model.AgentItem;
import com.eviware.loadui.api.model.ProjectItem;
import com.eviware.loadui.api.model.SceneItem;
import com.eviware.loadui.api.reporting.ReportingManager;
import com.eviware.loadui.api.statistics.model.ChartGroup;
import com.eviware.loadui.api.statistics.model.StatisticPage;
import com.eviware.loadui.api.statistics.model.chart.ChartView;
import com.eviware.loadui.api.statistics.store.Execution;
import com.eviware.loadui.api.statistics.store.ExecutionManager;
import com.eviware.loadui.impl.factory.LoadUIModelItemFactory;
import com.eviware.loadui.impl.soapui.event.handler.EventHandlerLoadUISupport;
import com.eviware.loadui.util.BeanInjector;
import com.eviware.loadui.util.FormattingUtils;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.model.load.LoadTestModelItem;
import com.eviware.soapui.model.propertyexpansion.PropertyExpansionUtils;
import com.eviware.soapui.model.testsuite.TestProperty;
import com.eviware.soapui.support.StringUtils;
import com.google.inject.Inject;
import com.welvitro.load.LoadUITest;
import com.welvitro.load.facade.CheckStartTestResult;
import com.welvitro.load.facade.LoadAgent;
import com.welvitro.load.facade.LoadScenario;
import com.welvitro.load.facade.LoadTestFacade;
import com.welvitro.load.impl.LoadUITestImpl;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.ui.JideLicenseUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.engio.mbassy.listener.Handler;

import org.apache.xmlbeans.XmlException;

public class LoadUITestRunner
{
	private final TestRunner testRunner;
	private final LoadUIModelItemFactory modelItemFactory;
	/**
	 * Assigned by start once the test is found and overwritten by each later call;
	 * applyTestParams, runProject and the event handler all rely on start having reached that
	 * point.
	 */
	private LoadTestFacade loadTestFacade;

	/**
	 * Both collaborators come from Guice injection; nothing else is set until start runs.
	 */
	@Inject
	public LoadUITestRunner( TestRunner testRunner, LoadUIModelItemFactory modelItemFactory )
	{
		this.testRunner = testRunner;
		this.modelItemFactory = modelItemFactory;
	}

	/**
	 * Returns true only when runProject returns true; every other path, including any Throwable,
	 * prints an error and returns false.
	 */
	public boolean start( LoadUITestParams params, WsdlProject project )
	{
		System.out
				.println( "\n-----------------------------------------\n INITIALIZING LOADUI COMMAND LINE RUNNER \n-----------------------------------------\n" );

		try
		{
			String testName = params.getLoadTestName();
			if( testName == null )
			{
				System.out.println( "[ERROR]: Please specify LoadUI test name to run." );
				return false;
			}

			// The agent probe runs before the real test is loaded, so an agent already busy stops
			// the run before any parameters are applied.
			if( !checkAgentsBusy( project, params ) )
				return false;

			LoadUITest loadUITest = getTest( project, testName );
			if( loadUITest == null )
			{
				System.out.println( "[ERROR]: LoadUI Test does not exist: " + testName );
				return false;
			}

			loadTestFacade = loadUITest.getLoadTestFacade();

			if( !applyTestParams( params ) )
				return false;

			// Sets the resource root to the literal "${projectDir}" expression, which is left for
			// property expansion to resolve.
			loadTestFacade.getRAProject().setResourceRoot( "${projectDir}" );

			final EventHandlerLoadUISupport eventHandlerLoadUI = BeanInjector.getBean( EventHandlerLoadUISupport.class );
			eventHandlerLoadUI.setLoadUIModelItem( loadTestFacade.getLoadTestModelItem() );

			// Registration lets onLoadUIActionCommand receive commands during the start check and
			// the run; the finally unregisters it even when an exception escapes.
			ReadyApiCoreModule.getEventBus().register( this );
			try
			{
				// 60000 is the timeout argument handed to the facade's start check.
				CheckStartTestResult result = loadTestFacade.isStartTestAllowed( 60000 );
				if( result.getAllowStart() )
				{
					return runProject( params );
				}
				else
				{
					// A refused start with no message prints nothing and falls through to return
					// false.
					if( result.getErrorMessage() != null )
					{
						System.out.println( "[ERROR]: " + result.getErrorMessage() );
					}
				}
			}
			finally
			{
				ReadyApiCoreModule.getEventBus().unregister( this );
			}
		}
		catch( Throwable e )
		{
			e.printStackTrace();
			System.out.println( "[ERROR]: Problem running LoadUI: " + e );
		}
		return false;
	}

	/**
	 * Returns true at once when there are no agents or local mode is chosen. Otherwise it creates
	 * a temporary test with a random UUID name, registers each requested agent on it, and polls
	 * about once a second. Any available agent that reports a running execution makes it return
	 * false. Agents that never become available within the window do not cause failure. The
	 * finally removes every registered agent and the temporary test on each exit path.
	 */
	private boolean checkAgentsBusy( WsdlProject project, LoadUITestParams params ) throws IOException, XmlException
	{
		if( params.getAgents().size() == 0 || params.getLocal() )
			return true;

		String testName = UUID.randomUUID().toString();
		LoadTestModelItem model = project.addNewLoadUITest( testName );
		LoadTestFacade facade = getTest( project, testName ).getLoadTestFacade();

		ProjectItem projectItem = facade.getProjectItem();

		List<LoadAgent> agents = new ArrayList<LoadAgent>();

		try
		{
			if( params.getAgents().size() > 0 && !params.getLocal() )
				for( String agent : params.getAgents().keySet() )
					agents.add( facade.registerAgent( projectItem.addNewLoadUIAgent( agent, agent ) ) );

			// A five-second window; each pass sleeps one second first, so there are at most about
			// five checks.
			long endTime = System.currentTimeMillis() + 5000;
			boolean waitingForAgents = true;

			while( waitingForAgents && System.currentTimeMillis() < endTime )
			{
				try
				{
					Thread.sleep( 1000 );
				}
				catch( InterruptedException e )
				{
					// An interrupt ends polling early; after cleanup the method returns true.
					break;
				}

				// Assumes all agents are ready; any unavailable agent sets the flag again and
				// keeps the loop going, while all-available and idle agents end it.
				waitingForAgents = false;
				for( LoadAgent agent : agents )
				{
					if( !agent.getAvailable() )
						waitingForAgents = true;
					else if( agent.isExecutionInProgress() )
					{
						System.out
								.println( String
										.format(
												"[ERROR]: Unable to start the load test, because the \"%s\" agent is already running a test.",
												agent.getName() ) );
						return false;
					}
				}
			}
		}
		finally
		{
			for( LoadAgent agent : agents )
			{
				projectItem.removeLoadUIAgent( agent.getAgent() );
				facade.unRegisterAgent( agent.getId() );
			}
			if( model != null )
				project.removeLoadUITest( model );
		}
		return true;
	}

	/**
	 * Applies the options in a fixed order to the project item, the project and the facade. It
	 * returns false on an invalid users count, an invalid limit or an unknown scenario name,
	 * leaving changes already made in place.
	 */
	private boolean applyTestParams( LoadUITestParams params )
	{
		ProjectItem projectItem = loadTestFacade.getProjectItem();

		String environmentName = params.getEnvironment();

		// Both "Default environment" and "Default" skip switching environments.
		if( environmentName != null && !environmentName.equals( "Default environment" )
				&& !environmentName.equals( "Default" ) )
		{
			WsdlProject project = loadTestFacade.getRAProject();
			if( project instanceof WsdlProjectPro )
			{
				WsdlProjectPro proProject = ( WsdlProjectPro )project;
				proProject.setActiveEnvironment( environmentName );

				// Copies each project property's value for the chosen environment into the project
				// property itself; an exception for one property is printed and the rest continue.
				for( TestProperty property : project.getPropertyList() )
				{
					try
					{
						project.setPropertyValue( property.getName(), proProject.getProperty( property.getName(),
								environmentName ).getValue() );
					}
					catch( Exception e )
					{
						e.printStackTrace();
					}
				}
			}
		}

		if( params.getUsers() != null )
		{
			try
			{
				// Parsed as an int, widened to long, and posted as a "rate" update; a non-numeric
				// value such as "ten" throws and returns false.
				long users = Integer.parseInt( params.getUsers() );
				ReadyApiCoreModule.getEventBus().post(
						new ProjectPropertyUpdateCommand( loadTestFacade.getProjectItem(), "rate", users ) );
			}
			catch( Throwable e )
			{
				System.out.println( "[ERROR]: Invalid users count: " + params.getUsers() );
				return false;
			}
		}

		String[] limits = params.getLimits();
		if( limits != null )
		{
			// Values map by position: the first to Time, the second to Samples, the third to
			// Failures. For example {"60","1000"} sets Time 60 and Samples 1000 and leaves
			// Failures alone. A fourth value indexes past this array, is caught and is reported as
			// invalid limits.
			String[] limitKeys = new String[] { "Time", "Samples", "Failures" };
			int keyIndex = 0;
			for( String limit : limits )
			{
				try
				{
					projectItem.setLimit( limitKeys[keyIndex], Integer.parseInt( limit ) );
					keyIndex++;
				}
				catch( Throwable e )
				{
					System.out.println( "[ERROR]: Invalid limits: " + e );
					return false;
				}
			}
		}

		// Whenever agents are named or local mode is chosen, every agent already on the facade is
		// removed first; the loop runs over a copy, so unregistering cannot disturb the iteration.
		if( params.getAgents().size() > 0 || params.getLocal() )
		{
			List<LoadAgent> agentsToRemove = new ArrayList<LoadAgent>();
			agentsToRemove.addAll( loadTestFacade.getAgents() );

			for( LoadAgent agent : agentsToRemove )
			{
				System.out.println( String.format( "Remove agent: %s", agent.getName() ) );
				projectItem.removeLoadUIAgent( agent.getAgent() );
				loadTestFacade.unRegisterAgent( agent.getId() );
			}
		}

		if( params.getLocal() )
		{
			projectItem.setRemoteMode( SceneItem.RemoteMode.LOCAL );
		}

		// Matched by first letter, ignoring case: "true" or "T" enables abort, "false" disables
		// it, and any other value leaves the setting unchanged.
		if( params.getAbort() != null && params.getAbort().toLowerCase().startsWith( "t" ) )
		{
			projectItem.setAbortOnFinish( true );
		}
		else if( params.getAbort() != null && params.getAbort().toLowerCase().startsWith( "f" ) )
		{
			projectItem.setAbortOnFinish( false );
		}

		// Each named agent is added and registered. A null scenario array assigns every scenario;
		// otherwise names are matched ignoring case, and the first match wins. An unknown name
		// returns false, and agents added before it remain.
		if( params.getAgents().size() > 0 && !params.getLocal() )
		{
			projectItem.setRemoteMode( SceneItem.RemoteMode.REMOTE );

			for( String agentName : params.getAgents().keySet() )
			{
				String[] scenarios = params.getAgents().get( agentName );
				AgentItem agentItem = projectItem.addNewLoadUIAgent( agentName, agentName );

				LoadAgent loadAgent = loadTestFacade.registerAgent( agentItem );
				System.out.println( String.format( "Add agent: %s", loadAgent.getName() ) );
				if( scenarios == null )
				{
					for( LoadScenario scenario : loadTestFacade.getScenarios() )
					{
						projectItem.assignScene( scenario.getSceneItem(), agentItem );
						loadAgent.getScenarios().add( scenario );
					}
				}
				else
				{
					for( String scenarioName : scenarios )
					{
						LoadScenario loadScenario = null;
						for( LoadScenario scenario : loadTestFacade.getScenarios() )
						{
							if( scenario.getName().equalsIgnoreCase( scenarioName ) )
							{
								loadScenario = scenario;
								break;
							}
						}

						if( loadScenario == null )
						{
							System.out.println( String.format( "[ERROR]: Scenario \"%s\" doesn't exist in project.",
									scenarioName ) );
							return false;
						}

						projectItem.assignScene( loadScenario.getSceneItem(), agentItem );
						loadAgent.getScenarios().add( loadScenario );
					}
				}
			}
		}

		if( params.getReportsDirectory() != null )
		{

			File file = new File( params.getReportsDirectory() );

			// An existing file path uses its parent folder. Any other path is created as
			// directories when missing, with the mkdirs result not checked, and is then used.
			// Report saving is enabled either way.
			if( file.isFile() )
			{
				projectItem.setReportFolder( file.getParentFile().getAbsolutePath() );
			}
			else
			{
				if( !file.isDirectory() )
				{
					file.mkdirs();
				}
				projectItem.setReportFolder( file.getAbsolutePath() );
			}
			projectItem.setSaveReport( true );
		}

		// Set on every run, so the params must always supply a reports format.
		projectItem.setReportFormat( params.getReportsFormat().name() );

		if( params.getSystemProperties() != null )
		{
			for( String value : params.getSystemProperties() )
			{
				// Splits at the first '=', so "a=b=c" sets a to "b=c"; a bare "flag" is set to
				// "true".
				int pos = value.indexOf( '=' );
				if( pos != -1 )
				{
					System.setProperty( value.substring( 0, pos ), value.substring( pos + 1 ) );
				}
				else
				{
					System.setProperty( value, "true" );
				}
			}
		}

		// Unlike system properties, global and project entries without '=' are silently skipped.
		if( params.getGlobalProperties() != null )
		{
			for( String value : params.getGlobalProperties() )
			{
				int pos = value.indexOf( '=' );
				if( pos != -1 )
				{
					String propertyName = value.substring( 0, pos );
					String propertyValue = value.substring( pos + 1 );
					PropertyExpansionUtils.getGlobalProperties().setPropertyValue( propertyName, propertyValue );
				}
			}
		}

		if( params.getProjectProperties() != null )
		{
			for( String value : params.getProjectProperties() )
			{
				int pos = value.indexOf( '=' );
				if( pos != -1 )
				{
					String propertyName = value.substring( 0, pos );
					String propertyValue = value.substring( pos + 1 );
					loadTestFacade.getRAProject().setPropertyValue( propertyName, propertyValue );
				}
			}
		}

		return true;
	}

	/**
	 * A path needs a parent component, so a bare "out.csv" is rejected. The check creates the file
	 * and deletes it only when it was newly created. An existing file makes createNewFile return
	 * false and still counts as valid; only an IOException marks the name invalid.
	 */
	public boolean isValidFileName( String fileName )
	{
		File file = new File( fileName );

		if( file.getParentFile() == null )
			return false;

		boolean result = true;
		try
		{
			if( file.createNewFile() )
			{
				file.delete();
			}
		}
		catch( IOException e )
		{
			result = false;
		}
		return result;
	}

	/**
	 * Each entry has the form "file=group label", and only groups with children and a non-empty
	 * label are eligible. Labels match ignoring case. Each bad entry prints an error without
	 * stopping the others.
	 */
	private void exportRawData( LoadUITestParams params )
	{
		if( params.getRawDataExport() != null )
		{
			DataExporter dataExporter = BeanInjector.getBean( DataExporter.class );
			List<ChartGroup> statisticGroups = new ArrayList<ChartGroup>();
			for( ChartGroup group : loadTestFacade.getStatisticPage().getChildren() )
			{
				if( group.getChildCount() > 0 && !StringUtils.isNullOrEmpty( group.getLabel() ) )
				{
					statisticGroups.add( group );
				}
			}

			for( String value : params.getRawDataExport() )
			{
				String fileName = "";
				String statisticGroupLabel = "";

				// For example "/tmp/rt.csv=Response Times" exports the group labelled "response
				// times" to /tmp/rt.csv; an entry without '=' is rejected.
				int pos = value.indexOf( '=' );
				if( pos != -1 )
				{
					fileName = value.substring( 0, pos );
					statisticGroupLabel = value.substring( pos + 1 );

					if( isValidFileName( fileName ) )
					{
						ChartGroup group = null;
						for( ChartGroup chartGroup : statisticGroups )
						{
							if( chartGroup.getLabel().equalsIgnoreCase( statisticGroupLabel ) )
							{
								group = chartGroup;
								break;
							}
						}

						if( group != null )
						{
							dataExporter.export( group, fileName );
						}
						else
						{
							System.out
									.println( String
											.format(
													"[ERROR]: Unable export raw data because \"%s\" statistic group not found.",
													statisticGroupLabel ) );
						}
					}
					else
					{
						System.out.println( String.format(
								"[ERROR]: Unable export raw data because \"%s\" is not valid file name.", fileName ) );
					}
				}
				else
				{
					System.out.println( "[ERROR]: Unable export raw data because statistic group not specified" );
				}
			}
		}
	}

	/**
	 * Does nothing without a statistics-pages option or a report folder. An empty array selects
	 * every Graph or Table group that has children and a label. Otherwise names are matched
	 * exactly, case-sensitive unlike raw export, and each missing name is reported.
	 */
	private void saveStatisticsReport( LoadUITestParams params )
	{
		ProjectItem projectItem = loadTestFacade.getProjectItem();
		StatisticPage page = loadTestFacade.getStatisticPage();
		if( params.getStatisticsPages() == null || projectItem.getReportFolder() == null )
			return;

		List<ChartGroup> statisticGroups = new ArrayList<ChartGroup>();
		if( params.getStatisticsPages().length == 0 )
		{
			for( ChartGroup group : page.getChildren() )
			{
				if( group.getChildCount() > 0 && !StringUtils.isNullOrEmpty( group.getLabel() )
						&& ( group.getGroupType().equals( "Graph" ) || group.getGroupType().equals( "Table" ) ) )
				{
					statisticGroups.add( group );
				}
			}
		}
		else
		{
			for( String groupName : params.getStatisticsPages() )
			{
				boolean found = false;
				for( ChartGroup group : page.getChildren() )
				{
					if( group.getLabel().equals( groupName ) )
					{
						found = true;
						statisticGroups.add( group );
						break;
					}
				}
				if( !found )
					System.out.println( String.format( "[ERROR]: %s statistic group not found", groupName ) );
			}
		}

		ExecutionManager executionManager = BeanInjector.getBean( ExecutionManager.class );
		ReportingManager reportingManager = LoadUIReportingModule.getReportingManager();

		Execution execution = executionManager.getCurrentExecution();
		if( statisticGroups.size() > 0 )
		{
			JideLicenseUtil.activateLicense();
			try
			{
				// Graph groups are rendered as 1000x700 images and Table groups as table models,
				// keyed by chart view for the report.
				Map<ChartView, Object> models = new HashMap<ChartView, Object>();
				for( ChartGroup group : statisticGroups )
				{
					if( group.getGroupType().equals( "Graph" ) )
						models.put( group.getChartView(), StatisticsReportUtils.getChartImage( loadTestFacade, group, execution,
								1000, 700, true ) );
					if( group.getGroupType().equals( "Table" ) )
						models.put( group.getChartView(), StatisticsReportUtils.getTableModel( loadTestFacade, group, execution ) );
				}
				// Produces "<project>-statistics-<execution>.<format in lower case>", passed
				// through formatFileName.
				String reportName = FormattingUtils.formatFileName( String.format( "%s-statistics-%s.%s",
						projectItem.getLabel(), execution.getLabel(), projectItem.getReportFormat().toLowerCase() ) );

				File file = new File( projectItem.getReportFolder(), reportName );
				Collection<StatisticPage> pages = new ArrayList<StatisticPage>();
				pages.add( page );

				// The summary option adds the execution's summary report to the same report call.
				if( params.getStatisticsSummary() )
					reportingManager.createReport( "Statistics", execution, pages, models, file, projectItem.getReportFormat(),
							execution.getSummaryReport() );
				else
					reportingManager.createReport( "Statistics", execution, pages, models, file, projectItem.getReportFormat() );

			}
			finally
			{
				// Runs in finally so every activation is paired with a deactivation even if
				// rendering throws.
				JideLicenseUtil.deactivateLicense();
			}
		}
	}

	/**
	 * Returns null when the project has no test with that name. Otherwise each call builds a new
	 * test object through the factory and creates its controller before returning it.
	 */
	@Nullable
	private LoadUITest getTest( WsdlProject project, String name ) throws IOException, XmlException
	{
		LoadTestModelItem loadTestModelItem = project.getLoadUITestByName( name );
		if( loadTestModelItem == null )
			return null;

		LoadUITestImpl loadUITest = modelItemFactory.createLoadUITest( project, loadTestModelItem );
		modelItemFactory.createTestController( loadUITest );

		return loadUITest;
	}

	/**
	 * Ignores commands for other projects and every command type except STOP_RUNNING, which
	 * completes the currently running execution if there is one.
	 */
	@Handler
	public void onLoadUIActionCommand( TestExecutionCommand testExecutionCommand )
	{
		String projectId = testExecutionCommand.getProjectId();

		if( !loadTestFacade.isMyProject( projectId ) )
			return;

		switch( testExecutionCommand.getCommandType() )
		{
		case STOP_RUNNING :
			TestExecution runningExecution = testRunner.getRunningExecution();
			if( runningExecution != null )
			{
				runningExecution.complete();
			}
			break;
		}
	}

	private boolean runProject( LoadUITestParams params )
	{
		ProjectItem projectItem = loadTestFacade.getProjectItem();

		Counter timeCounter = projectItem.getCounter( "Time" );
		Counter samplesCounter = projectItem.getCounter( "Samples" );
		Counter failuresCounter = projectItem.getCounter( "Failures" );

		// get limits
		Long timeLimitInSeconds = projectItem.getLimit( "Time" );
		// A time limit of zero or less prints as infinity. Samples and failures print "N/A" only
		// when negative, so a limit of 0 prints as "0".
		String timeLimit = ( timeLimitInSeconds <= 0 ) ? "\u221e" : FormattingUtils.formatTime( timeLimitInSeconds );

		Long samplesLimit = projectItem.getLimit( "Samples" );
		String samplesLimitStr = ( samplesLimit < 0 ) ? "N/A" : samplesLimit.toString();

		Long failuresLimit = projectItem.getLimit( "Failures" );
		String failuresLimitStr = ( failuresLimit < 0 ) ? "N/A" : failuresLimit.toString();

		// print start state
		System.out.println( "-----------------------------------------" );
		System.out.println( String.format( "RUNNING TEST: %s", projectItem.getLabel() ) );
		System.out.println( String.format( "LIMITS Time: %s  Requests: %s Failures: %s", timeLimit, samplesLimitStr,
				failuresLimitStr ) );
		System.out.println( "-----------------------------------------" );

		// run test
		TestExecution execution = testRunner.enqueueExecution( projectItem );

		// When both are positive, the smaller of the facade duration and the time limit is used:
		// duration 300 and limit 120 give 120. A duration of 0 with limit 120 also gives 120.
		// Without a time limit the duration is kept.
		long finishTime = loadTestFacade.getDuration();
		if( timeLimitInSeconds > 0 )
		{
			if( finishTime > 0 )
				finishTime = Math.min( finishTime, timeLimitInSeconds );
			else
				finishTime = timeLimitInSeconds;
		}

		// print results state
		long printedTimestamp = -1;
		while( execution.getState() != TestState.COMPLETED )
		{
			long time = timeCounter.getValue();

			// Prints only when the time counter has moved past the last printed value. It also
			// needs to be within finishTime unless finishTime is zero or less, so each counter
			// value prints at most once.
			if( ( time <= finishTime || finishTime <= 0 ) && time > printedTimestamp )
			{
				System.out.println( "Time: " + FormattingUtils.formatTime( time ) + ", Requests: "
						+ samplesCounter.getValue() + ", Failures: " + failuresCounter.getValue() );
				printedTimestamp = time;
			}

			try
			{
				Thread.sleep( 1000 );
			}
			catch( InterruptedException e )
			{
				e.printStackTrace();
				// An interrupt returns false without exporting data or saving a report.
				return false;
			}
		}

		// print final state
		System.out.println( "-----------------------------------------" );
		System.out.println( "TEST EXECUTION COMPLETED" );
		System.out.println( String.format( "FINAL RESULTS: %s  Requests: %s Failures: %s",
				FormattingUtils.formatTime( timeCounter.getValue() ), samplesCounter.getValue(),
				failuresCounter.getValue() ) );
		System.out.println( "-----------------------------------------" );

		exportRawData( params );
		saveStatisticsReport( params );

		// Succeeds when the Failures limit is -1 or the failure count stays below it: limit 5 with
		// 4 failures gives true, and 5 failures gives false. Limit 0 with no failures also gives
		// false.
		return projectItem.getLimit( "Failures" ) == -1 || projectItem.getCounter( "Failures" ).get() < projectItem
				.getLimit( "Failures" );
	}
}
