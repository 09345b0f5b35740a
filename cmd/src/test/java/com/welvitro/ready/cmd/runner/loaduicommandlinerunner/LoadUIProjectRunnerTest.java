/*
 * Runs LoadUIProjectRunner end to end on the load tests from TestProjects against the local
 * server. Each run's result and printed text are captured together for the assertions.
 */
package com.welvitro.ready.cmd.runner.loaduicommandlinerunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvitro.ready.cmd.runner.TestProjects;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadUIProjectRunnerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static String[] run( String... args ) throws Exception
	{
		return TestProjects.capture( () -> new LoadUIProjectRunner().runFromCommandLine( args ) );
	}

	/**
	 * The load test sends real requests for about a second, and the timeout ends the test if a run
	 * never finishes.
	 */
	@Test( timeout = 30000 )
	public void runsTheLoadTestAgainstTheServerAndFailsWhenTheFailuresReachTheLimit() throws Exception
	{
		String project = TestProjects.writeProject( folder.getRoot() ).getPath();
		String port = "port=" + TestProjects.startServer();
		File reports = new File( folder.getRoot(), "reports" ), raw = new File( folder.getRoot(), "raw.csv" );
		int before = TestProjects.requests.get();

		// -l runs locally, -L 1 stops after one second, -r names a reports folder that does not
		// exist yet, and -e writes raw data to raw.csv.
		String[] run = run( "-n", "Cats load", "-l", "-L", "1", "-P", port, "-r", reports.getPath(), "-F", "html", "-e",
				raw.getPath() + "=graph", project );
		assertEquals( run[1], "0", run[0] );
		assertTrue( run[1], run[1].contains( "Time: 00:00:00, Requests: " ) && run[1].contains( "FINAL RESULTS: 00:00:01  Requests: " ) );
		assertTrue( TestProjects.requests.get() > before );
		// The raw data starts with its header and then a row at 1000 ms.
		assertTrue( Files.readString( raw.toPath() ).startsWith( "Timestamp (ms),Requests,Failures,Avg Response Time (ms)\n1000," ) );
		// Exactly one HTML statistics report is written, with its chart embedded as a PNG data URL
		// next to the table.
		String[] names = reports.list();
		assertEquals( 1, names.length );
		String report = Files.readString( new File( reports, names[0] ).toPath() );
		assertTrue( names[0], names[0].startsWith( "Cats load-statistics-" ) && names[0].endsWith( ".html" ) );
		assertTrue( report.contains( "<img src=\"data:image/png;base64," ) && report.contains( "<td>Time (seconds)</td><td>Requests</td>" ) );

		// Every Dogs request fails its assertion and that load test's failures limit is 3, so the
		// run completes and returns -1.
		run = run( "-n", "Dogs load", "-u", "1", "-P", port, project );
		assertEquals( run[1], "-1", run[0] );
		assertTrue( run[1], run[1].contains( "TEST EXECUTION COMPLETED" ) );
	}

	@Test
	public void endsWithAnErrorWithoutAKnownLoadTestOrForADisabledProject() throws Exception
	{
		File project = TestProjects.writeProject( folder.getRoot() );

		String[] run = run( project.getPath() );
		assertEquals( "-1", run[0] );
		assertTrue( run[1], run[1].contains( "[ERROR]: Please specify LoadUI test name to run." ) );
		run = run( "-n", "Horses load", project.getPath() );
		assertEquals( "-1", run[0] );
		assertTrue( run[1], run[1].contains( "[ERROR]: LoadUI Test does not exist: Horses load" ) );

		// Marking the project disabled stops the run before INITIALIZING is printed.
		Files.writeString( project.toPath(), Files.readString( project.toPath() ).replace( "<project ", "<project disabled=\"true\" " ) );
		run = run( "-n", "Cats load", project.getPath() );
		assertEquals( "-1", run[0] );
		assertFalse( run[1], run[1].contains( "INITIALIZING" ) );
	}
}
