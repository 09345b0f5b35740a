/*
 * Runs SoapUITestCaseRunner end to end on the project from TestProjects against its local server.
 * runFromCommandLine returns 0 when everything selected passes and -1 otherwise.
 */
package com.welvitro.ready.cmd.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SoapUITestCaseRunnerTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private int run( String... args )
	{
		return new SoapUITestCaseRunner( "Test runner" ).runFromCommandLine( args );
	}

	@Test
	public void runsTheSelectedTestCaseAgainstTheServerAndWritesAJUnitReport() throws Exception
	{
		String project = TestProjects.writeProject( folder.getRoot() ).getPath();
		String port = "port=" + TestProjects.startServer();
		File out = folder.newFolder( "out" );
		// The request counter is shared by every test in the JVM, so only its growth from here is
		// checked.
		int before = TestProjects.requests.get();

		// -s and -c pick only Cats, so exactly one request is made. -j with -f writes a JUnit
		// report named after the suite, with the space replaced by an underscore.
		assertEquals( 0, run( "-s", "Pet Suite", "-c", "Cats", "-P", port, "-j", "-f", out.getPath(), project ) );
		assertEquals( before + 1, TestProjects.requests.get() );
		String report = Files.readString( new File( out, "TEST-Pet_Suite.xml" ).toPath() );
		assertTrue( report, report.contains( "tests=\"1\" failures=\"0\"" ) && report.contains( "name=\"Cats\"" ) );
	}

	@Test
	public void aFailedAssertionFailsTheRunAndIsReported() throws Exception
	{
		String project = TestProjects.writeProject( folder.getRoot() ).getPath();
		String port = "port=" + TestProjects.startServer();
		File out = folder.newFolder( "out" );

		// With no selection both test cases run, and Dogs fails its Contains assertion for dog.
		assertEquals( -1, run( "-P", port, "-j", "-f", out.getPath(), project ) );
		String report = Files.readString( new File( out, "TEST-Pet_Suite.xml" ).toPath() );
		assertTrue( report, report.contains( "tests=\"2\" failures=\"1\"" ) && report.contains( "Missing token [dog]" ) );

		// Only Cats carries the smoke tag, so this run passes; naming an unknown test case fails
		// the run.
		assertEquals( 0, run( "-P", port, "-T", "TestCase smoke", project ) );
		assertEquals( -1, run( "-P", port, "-c", "Horses", project ) );
		// Without -j no report is written beside the project.
		assertFalse( new File( folder.getRoot(), "TEST-Pet_Suite.xml" ).exists() );
	}
}
