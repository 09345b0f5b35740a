/*
 * Checks how LoadUITestRunner turns command-line options into changes to a project and its load
 * test. Each start parses the arguments into a LoadUITestParamsImpl and runs the runner with a
 * factory that records the load test's ProjectItem. It then returns the printed text, and the
 * assertions read the recorded item, the project and the properties.
 */
package com.eviware.loadui.cmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.eviware.loadui.api.execution.TestRunner;
import com.eviware.loadui.api.model.ProjectItem;
import com.eviware.loadui.cmd.LoadUITestParams.ReportFormat;
import com.eviware.loadui.impl.factory.LoadUIModelItemFactory;
import com.eviware.loadui.util.BeanInjector;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.loadui.LoadUITestPro;
import com.eviware.soapui.model.load.LoadTestModelItem;
import com.eviware.soapui.model.propertyexpansion.PropertyExpansionUtils;
import com.google.inject.Guice;
import com.welvitro.load.impl.LoadUITestImpl;
import com.welvitro.ready.cmd.CommandLineModule;
import com.welvitro.ready.cmd.SoapUIParser;
import com.welvitro.ready.cmd.runner.TestProjects;
import com.welvitro.ready.cmd.runner.loaduicommandlinerunner.LoadUICommandLineOptions;
import com.welvitro.ready.cmd.runner.loaduicommandlinerunner.LoadUITestParamsImpl;

import java.io.File;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The parameters are applied to a load test whose target test case is missing, so each start ends
 * after applying them, before any run.
 */
public class LoadUITestRunnerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Built fresh before each test. Its port property is 1 and its Test environment's is 2, so the
	 * port shows which environment was applied.
	 */
	private WsdlProjectPro project;
	/**
	 * Set by the factory on each start, so after several starts it holds the last run's item.
	 */
	private ProjectItem projectItem;

	@BeforeClass
	public static void createInjector()
	{
		// Runs once before any test; the returned injector is not kept.
		Guice.createInjector( new CommandLineModule(), new LoadUICmdBaseModule() );
	}

	@Before
	public void createProject() throws Exception
	{
		// The cast picks the String overload of the constructor.
		project = new WsdlProjectPro( ( String )null );
		project.setPropertyValue( "port", "1" );
		project.addNewEnvironment( "Test" ).setPropertyValue( "port", "2" );
		LoadUITestPro loadTest = project.addNewLoadUITest( "Load" );
		loadTest.setTestSuiteName( "Suite" );
		loadTest.setTestCaseName( "Missing" );
	}

	private static LoadUITestParams params( String... args ) throws Exception
	{
		LoadUITestParamsImpl params = new LoadUITestParamsImpl();
		LoadUICommandLineOptions options = new LoadUICommandLineOptions( "Load", params );
		// Two steps: SoapUIParser reads the arguments against the options, then updateTestParams
		// copies the parsed values into the params bound to those options.
		options.updateTestParams( new SoapUIParser().parse( options, args ) );
		return params;
	}

	/**
	 * Starts the load test "Load" with the options; returns what it printed.
	 */
	private String start( String... args ) throws Exception
	{
		// Prepends -n Load so every start targets the load test made in createProject.
		LoadUITestParams params = params( Stream.concat( Stream.of( "-n", "Load" ), Stream.of( args ) ).toArray( String[]::new ) );
		LoadUITestRunner runner = new LoadUITestRunner( BeanInjector.getBean( TestRunner.class ), new LoadUIModelItemFactory()
		{
			@Override
			public LoadUITestImpl createLoadUITest( WsdlProject project, LoadTestModelItem loadTest )
			{
				LoadUITestImpl test = super.createLoadUITest( project, loadTest );
				projectItem = test.getLoadTestFacade().getProjectItem();
				return test;
			}
		} );
		// capture returns the call's result and then the printed text; index 1 keeps the text.
		return TestProjects.capture( () -> runner.start( params, project ) )[1];
	}

	@Test
	public void commandLineOptionsGoIntoTheParams() throws Exception
	{
		LoadUITestParams params = params( "-a", "host1", "-a", "host2=Cats,Dogs", "-L", "60:100", "-F", "html", "p.xml" );
		// An agent given without = maps to null, meaning all scenarios. host2=Cats,Dogs splits its
		// scenarios at the comma, and -L splits at the colon.
		assertTrue( params.getAgents().containsKey( "host1" ) );
		assertNull( params.getAgents().get( "host1" ) );
		assertArrayEquals( new String[] { "Cats", "Dogs" }, params.getAgents().get( "host2" ) );
		assertArrayEquals( new String[] { "60", "100" }, params.getLimits() );
		assertEquals( ReportFormat.HTML, params.getReportsFormat() );
		assertEquals( 0, params.getStatisticsPages().length );
		assertFalse( params.getLocal() );

		// Without -F the format falls back to PDF, and an unrecognised name such as xls gives
		// UNKNOWN.
		params = params( "p.xml" );
		assertTrue( params.getAgents().isEmpty() );
		assertNull( params.getLimits() );
		assertEquals( ReportFormat.PDF, params.getReportsFormat() );
		assertEquals( ReportFormat.UNKNOWN, params( "-F", "xls", "p.xml" ).getReportsFormat() );
	}

	@Test
	public void limitsAreTimeSamplesAndFailuresAndAFourthIsInvalid() throws Exception
	{
		// 5:100:3 sets Time 5, Samples 100 and Failures 3. The run still ends at the missing test
		// case, after the limits were applied.
		assertTrue( start( "-L", "5:100:3" ).contains( "[ERROR]: Test case \"Missing\" of test suite \"Suite\" does not exist." ) );
		assertEquals( 5, projectItem.getLimit( "Time" ) );
		assertEquals( 100, projectItem.getLimit( "Samples" ) );
		assertEquals( 3, projectItem.getLimit( "Failures" ) );
		// A fourth value is rejected with Invalid limits.
		assertTrue( start( "-L", "5:100:3:7" ).contains( "[ERROR]: Invalid limits" ) );
	}

	@Test
	public void appliesUsersAbortByItsFirstLetterAndOtherThanTheDefaultEnvironments() throws Exception
	{
		// -u 3 becomes the rate property as the Long 3, and tRUE counts as true. Naming the
		// Default environment leaves the project's port at 1.
		start( "-u", "3", "-A", "tRUE", "-E", "Default" );
		assertEquals( 3L, projectItem.getProperty( "rate" ) );
		assertTrue( projectItem.isAbortOnFinish() );
		assertEquals( "1", project.getPropertyValue( "port" ) );
		// yes gives false, and Default environment is also taken as the default, so the port stays
		// 1.
		start( "-A", "yes", "-E", "Default environment" );
		assertFalse( projectItem.isAbortOnFinish() );
		assertEquals( "1", project.getPropertyValue( "port" ) );
		start( "-E", "Test" );
		assertEquals( "2", project.getPropertyValue( "port" ) );
		assertTrue( start( "-u", "x" ).contains( "[ERROR]: Invalid users count: x" ) );
	}

	@Test
	public void propertiesSplitAtTheFirstEquals() throws Exception
	{
		// Each value splits at its first =, so load.a=b=c gives b=c. A bare -D name becomes true,
		// while bare -G and -P names set nothing.
		start( "-D", "load.a=b=c", "-D", "load.flag", "-G", "load.g=1", "-G", "load.bare", "-P", "p=x=y", "-P", "bare" );
		assertEquals( "b=c", System.getProperty( "load.a" ) );
		assertEquals( "true", System.getProperty( "load.flag" ) );
		assertEquals( "1", PropertyExpansionUtils.getGlobalProperties().getPropertyValue( "load.g" ) );
		assertNull( PropertyExpansionUtils.getGlobalProperties().getPropertyValue( "load.bare" ) );
		assertEquals( "x=y", project.getPropertyValue( "p" ) );
		assertNull( project.getPropertyValue( "bare" ) );
	}

	@Test
	public void reportsGoToTheFoldersOfFilesAndMissingFoldersAreMade() throws Exception
	{
		// Given an existing file, -r uses the file's folder; given a missing path, it creates the
		// folders and uses that path.
		File file = folder.newFile( "report.txt" ), missing = new File( folder.getRoot(), "a/b" );
		start( "-r", file.getPath() );
		assertEquals( folder.getRoot().getAbsolutePath(), projectItem.getReportFolder() );
		start( "-r", missing.getPath() );
		assertTrue( missing.isDirectory() );
		assertEquals( missing.getAbsolutePath(), projectItem.getReportFolder() );
	}
}
