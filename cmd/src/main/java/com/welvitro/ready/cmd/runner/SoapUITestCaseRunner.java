/*
 * Runs a project's functional tests from the command line. The base parses the options;
 * processCommandLine stores the filters and overrides; runRunner loads the project and walks
 * suites and test cases. Each test case runs with this runner, and with -j the JUnit collector, as
 * listeners. beforeStep applies the request overrides, and afterStep counts steps. The counters
 * and the failed list fill during the walk and decide the result at the end.
 */
package com.welvitro.ready.cmd.runner;

import com.eviware.soapui.SoapUICore;
import com.eviware.soapui.StandaloneSoapUICore;
import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.impl.support.http.HttpRequestTestStep;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.project.ProjectFactoryRegistry;
import com.eviware.soapui.model.testsuite.TestCase;
import com.eviware.soapui.model.testsuite.TestCaseRunContext;
import com.eviware.soapui.model.testsuite.TestCaseRunner;
import com.eviware.soapui.model.testsuite.TestRunListener;
import com.eviware.soapui.model.testsuite.TestStep;
import com.eviware.soapui.model.testsuite.TestStepResult;
import com.eviware.soapui.report.JUnitReportCollector;
import com.eviware.soapui.support.types.StringToObjectMap;
import com.google.inject.Injector;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.protection.LicensedModule;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.cli.CommandLine;

/**
 * Runs the functional tests of a project: all test suites, or the one of -s, and in them all test
 * cases, or the one of -c, or those with a tag of -T. Each run goes through the run listeners; -j
 * writes JUnit reports into the -f folder. The run fails when a test case fails.
 */
public class SoapUITestCaseRunner extends AbstractSoapUIRunner implements TestRunListener
{
	/**
	 * Filled by processCommandLine; a null filter or override means "not given".
	 */
	private String testSuite, testCase, endpoint, host, username, password, domain, wssPasswordType;
	/**
	 * Tag names with the "TestCase " prefix removed; when empty, tags do not filter.
	 */
	private final List<String> tags = new ArrayList<>();
	private boolean junitReport;
	/**
	 * Collects results only while it is a listener, which addListeners arranges when -j is set.
	 */
	private final JUnitReportCollector reportCollector = new JUnitReportCollector();
	/**
	 * Entries have the form "Suite:Case", for the summary.
	 */
	private final List<String> failedTestCases = new ArrayList<>();
	/**
	 * Counted only for test cases that returned from run, and for every step reported to
	 * afterStep.
	 */
	private int testCaseCount, testStepCount;

	public SoapUITestCaseRunner( String title )
	{
		super( title );
	}

	/**
	 * Registers -D, -G and -P so the base, which reads them, can parse them for this runner.
	 */
	@Override
	protected SoapUIOptions initCommandLineOptions()
	{
		SoapUIOptions options = super.initCommandLineOptions();
		options.addOption( "s", true, "Sets the TestSuite to run" );
		options.addOption( "c", true, "Sets the TestCase to run" );
		options.addOption( "T", true, "Runs the TestCases with a tag, given as \"TestCase <tag>\"" );
		options.addOption( "j", false, "Writes JUnit-style reports" );
		options.addOption( "f", true, "Sets the output folder of reports" );
		options.addOption( "e", true, "Sets the endpoint of all requests" );
		options.addOption( "h", true, "Sets the host (host:port) of all requests" );
		options.addOption( "u", true, "Sets the username of all requests" );
		options.addOption( "p", true, "Sets the password of all requests" );
		options.addOption( "d", true, "Sets the domain of all requests" );
		options.addOption( "w", true, "Sets the WSS password type of SOAP requests: 'Text' or 'Digest'" );
		options.addOption( "t", true, "Sets the settings file" );
		options.addOption( "i", false, "Enables Swing UI components" );
		options.addOption( "D", true, "Sets a system property, name=value" );
		options.addOption( "G", true, "Sets a global property, name=value" );
		options.addOption( "P", true, "Sets a project property, name=value" );
		return options;
	}

	@Override
	protected boolean processCommandLine( CommandLine commandLine )
	{
		testSuite = getCommandLineOptionSubstSpace( commandLine, "s" );
		testCase = getCommandLineOptionSubstSpace( commandLine, "c" );
		// Keeps the text after the first space. " TestCase smoke " trims to "TestCase smoke" and
		// gives "smoke". A tag with no space gives index -1 + 1 = 0, so the whole tag is kept.
		if( commandLine.hasOption( "T" ) )
			for( String tag : commandLine.getOptionValues( "T" ) )
				tags.add( tag.trim().substring( tag.trim().indexOf( ' ' ) + 1 ).trim() );
		junitReport = commandLine.hasOption( "j" );
		setOutputFolder( commandLine.getOptionValue( "f" ) );
		endpoint = commandLine.getOptionValue( "e" );
		host = commandLine.getOptionValue( "h" );
		username = commandLine.getOptionValue( "u" );
		password = commandLine.getOptionValue( "p" );
		domain = commandLine.getOptionValue( "d" );
		wssPasswordType = commandLine.getOptionValue( "w" );
		setSettingsFile( commandLine.getOptionValue( "t" ) );
		setEnableUI( commandLine.hasOption( "i" ) );
		if( commandLine.hasOption( "l" ) )
			LicenseManagerServiceFactory.getInstance().getLicenseManagerServiceForModule( LicensedModule.SoapUIPro )
					.installLicenseFile( new File( commandLine.getOptionValue( "l" ) ) );
		return true;
	}

	@Override
	protected SoapUICore createSoapUICore( Injector injector )
	{
		return new StandaloneSoapUICore( injector, getSettingsFile() );
	}

	@Override
	protected boolean runRunner() throws Exception
	{
		// The base only lets this be null when requiresProjectArgument returns false; nothing then
		// runs and the result is success.
		if( getProjectFile() == null )
			return true;
		WsdlProject project = ( WsdlProject )ProjectFactoryRegistry.getProjectFactory( "wsdl" ).createNew( getProjectFile(),
				getProjectPassword() );
		if( project.isDisabled() )
			throw new Exception( "Failed to load project file [" + getProjectFile() + "] because the project is disabled" );
		initProject( project );
		log.info( "Running TestCases of project [" + project.getName() + "]" );
		runProject( project );
		exportReports( project );
		log.info( String.format( "Summary: %d TestCases run, %d TestSteps run, %d TestCases failed %s", testCaseCount, testStepCount,
				failedTestCases.size(), failedTestCases ) );
		// A filter that matched nothing is logged with the filters that were given.
		if( testCaseCount == 0 )
			log.error( "No TestCase matched" + ( testSuite == null ? "" : " in TestSuite [" + testSuite + "]" )
					+ ( testCase == null ? "" : " by name [" + testCase + "]" ) + ( tags.isEmpty() ? "" : " by tags " + tags ) );
		// Success needs at least one run and no failure. With no matching test case the result is
		// false even though nothing failed.
		return testCaseCount > 0 && failedTestCases.isEmpty();
	}

	protected void initProject( WsdlProject project ) throws Exception
	{
		initProjectProperties( project );
	}

	protected void runProject( WsdlProject project )
	{
		// Suite names must match -s exactly, case included.
		for( WsdlTestSuite suite : project.getTestSuiteList() )
			if( testSuite == null || suite.getName().equals( testSuite ) )
				runSuite( suite );
	}

	protected void runSuite( WsdlTestSuite suite )
	{
		// Both filters must hold: the name equals -c when given, and the test case carries at
		// least one of the -T tags.
		for( WsdlTestCase tc : suite.getTestCaseList() )
			if( ( testCase == null || tc.getName().equals( testCase ) ) && ( tags.isEmpty() || tags.stream().anyMatch( tc.getTags()::contains ) ) )
				runTestCase( tc );
	}

	protected void runTestCase( WsdlTestCase testCase )
	{
		log.info( "Running TestCase [" + testCase.getName() + "]" );
		addListeners( testCase );
		try
		{
			// The second argument false runs the test case synchronously, so status and time are
			// final when they are read below.
			TestCaseRunner runner = testCase.run( new StringToObjectMap(), false );
			// If run throws, this count is skipped, the finally block still detaches the
			// listeners, and the exception propagates.
			testCaseCount++ ;
			log.info( "TestCase [" + testCase.getName() + "] finished with status [" + runner.getStatus() + "] in "
					+ runner.getTimeTaken() + "ms" );
			if( runner.getStatus() == TestCaseRunner.Status.FAILED )
			{
				log.error( "TestCase [" + testCase.getName() + "] failed: " + runner.getReason() );
				failedTestCases.add( testCase.getTestSuite().getName() + ":" + testCase.getName() );
			}
		}
		finally
		{
			// Detaching in finally stops this runner and the collector from watching the test case
			// after it ends, even after an error.
			removeListeners( testCase );
		}
	}

	/**
	 * As a listener, this runner gets beforeStep and afterStep for each step of the test case.
	 */
	protected void addListeners( TestCase runningTestCase )
	{
		runningTestCase.addTestRunListener( this );
		if( junitReport )
			runningTestCase.addTestRunListener( reportCollector );
	}

	protected void removeListeners( TestCase runningTestCase )
	{
		// Removes the collector whether or not -j added it.
		runningTestCase.removeTestRunListener( this );
		runningTestCase.removeTestRunListener( reportCollector );
	}

	protected void exportReports( WsdlProject project ) throws Exception
	{
		if( junitReport )
			exportJUnitReports( reportCollector, getAbsoluteOutputFolder( project ), project );
	}

	public void exportJUnitReports( JUnitReportCollector collector, String folder, WsdlProject project ) throws Exception
	{
		// A null folder is passed on as an empty string.
		collector.saveReports( folder == null ? "" : folder );
	}

	/**
	 * Applies -e, -h, -u, -p, -d and -w to the step's request.
	 */
	protected void prepareRequestStep( HttpRequestTestStep step )
	{
		AbstractHttpRequest request = step.getHttpRequest();
		if( endpoint != null )
			request.setEndpoint( endpoint );
		// The pattern needs a scheme followed by "://"; an endpoint without one is left unchanged.
		if( host != null && request.getEndpoint() != null )
			request.setEndpoint( request.getEndpoint().replaceFirst( "^(\\w+://)[^/]+", "$1" + host ) );
		if( username != null )
			request.setUsername( username );
		if( password != null )
			request.setPassword( password );
		if( domain != null )
			request.setDomain( domain );
		// Only the exact text "Digest" selects PasswordDigest; any other value, "digest" included,
		// gives PasswordText. Requests that are not WsdlRequest skip this.
		if( wssPasswordType != null && request instanceof WsdlRequest )
			( ( WsdlRequest )request ).setWssPasswordType( wssPasswordType.equals( "Digest" ) ? "PasswordDigest" : "PasswordText" );
	}

	public void beforeStep( TestCaseRunner testRunner, TestCaseRunContext runContext, TestStep step )
	{
		// Steps that are not HTTP requests run unchanged.
		if( step instanceof HttpRequestTestStep )
			prepareRequestStep( ( HttpRequestTestStep )step );
	}

	public void afterStep( TestCaseRunner testRunner, TestCaseRunContext runContext, TestStepResult result )
	{
		// Counts every reported step result, whatever its status.
		testStepCount++ ;
		log.info( "TestStep [" + result.getTestStep().getName() + "] " + result.getStatus() + " in " + result.getTimeTaken() + "ms"
				+ ( result.getMessages().isEmpty() ? "" : ": " + result.getMessages() ) );
	}
}
