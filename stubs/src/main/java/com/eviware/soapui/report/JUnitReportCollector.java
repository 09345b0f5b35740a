/* Stand-in for the host's collector of test case runs that writes one JUnit XML report per test suite. */
package com.eviware.soapui.report;

import com.eviware.soapui.model.testsuite.TestCase;
import com.eviware.soapui.model.testsuite.TestCaseRunContext;
import com.eviware.soapui.model.testsuite.TestCaseRunner;
import com.eviware.soapui.model.testsuite.TestRunListener;
import com.eviware.soapui.model.testsuite.TestStepResult;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JUnitReportCollector implements TestRunListener
{
	/**
	 * One finished run of a test case.
	 */
	public static class TestCaseRun
	{
		public final String name;
		public final long timeTaken;
		public final List<String> failures = new ArrayList<>();

		TestCaseRun( String name, long timeTaken )
		{
			this.name = name;
			this.timeTaken = timeTaken;
		}
	}

	private final Map<String, List<TestCaseRun>> suites = new LinkedHashMap<>();

	@Override
	public void afterRun( TestCaseRunner testRunner, TestCaseRunContext runContext )
	{
		TestCase testCase = testRunner.getTestCase();
		TestCaseRun run = new TestCaseRun( testCase.getName(), testRunner.getTimeTaken() );
		for( TestStepResult result : testRunner.getResults() )
			if( result.getStatus() == TestStepResult.TestStepStatus.FAILED )
				run.failures.add( result.getTestStep().getName() + ": " + String.join( "; ", result.getMessages() ) );
		if( testRunner.getStatus() == TestCaseRunner.Status.FAILED && run.failures.isEmpty() )
			run.failures.add( String.valueOf( testRunner.getReason() ) );
		suites.computeIfAbsent( testCase.getTestSuite().getName(), k -> new ArrayList<>() ).add( run );
	}

	public Map<String, List<TestCaseRun>> getSuites()
	{
		return suites;
	}

	/**
	 * Writes TEST-&lt;suite&gt;.xml for each suite into the folder ("" is the working folder).
	 */
	public List<String> saveReports( String folder ) throws IOException
	{
		List<String> files = new ArrayList<>();
		new File( folder.isEmpty() ? "." : folder ).mkdirs();
		for( Map.Entry<String, List<TestCaseRun>> suite : suites.entrySet() )
		{
			File file = new File( folder.isEmpty() ? "." : folder, "TEST-" + suite.getKey().replaceAll( "[^\\w.-]", "_" ) + ".xml" );
			long failures = suite.getValue().stream().filter( r -> !r.failures.isEmpty() ).count();
			double time = suite.getValue().stream().mapToLong( r -> r.timeTaken ).sum() / 1000.0;
			try( PrintWriter out = new PrintWriter( file, "UTF-8" ) )
			{
				out.println( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" );
				out.printf( "<testsuite name=\"%s\" tests=\"%d\" failures=\"%d\" errors=\"0\" time=\"%s\">%n", xml( suite.getKey() ),
						suite.getValue().size(), failures, time );
				for( TestCaseRun run : suite.getValue() )
				{
					out.printf( "  <testcase name=\"%s\" classname=\"%s\" time=\"%s\"", xml( run.name ), xml( suite.getKey() ),
							run.timeTaken / 1000.0 );
					if( run.failures.isEmpty() )
						out.println( "/>" );
					else
						out.printf( ">%n    <failure message=\"%s\" type=\"Failure\">%s</failure>%n  </testcase>%n", xml( run.failures
								.get( 0 ) ), xml( String.join( "\n", run.failures ) ) );
				}
				out.println( "</testsuite>" );
			}
			files.add( file.getPath() );
		}
		return files;
	}

	public static String xml( String text )
	{
		return text.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ).replace( "\"", "&quot;" );
	}
}
