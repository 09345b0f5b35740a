/*
 * Checks where the Pro runners stop. The test-case runner ends at the licence check before sending
 * any request, and the tool runner only reports the tool it would start.
 */
package com.welvitro.ready.cmd.runner.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvitro.ready.cmd.runner.TestProjects;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SoapUIProRunnersTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void testCaseRunnerStopsAtTheLicenceCheck() throws Exception
	{
		String project = TestProjects.writeProject( folder.getRoot() ).getPath();
		String port = "port=" + TestProjects.startServer();
		File licence = folder.newFile( "licence.key" );
		int before = TestProjects.requests.get();

		// With no -l option and no licence installed, init returns -1.
		String[] run = TestProjects.capture( () -> new SoapUIProTestCaseRunner().init( new String[] { "-P", port, project } ) );
		assertEquals( "-1", run[0] );
		assertTrue( run[1], run[1].contains( "No licence is installed" ) );

		// An empty licence file fails installation the same way.
		run = TestProjects.capture( () -> new SoapUIProTestCaseRunner().init( new String[] { "-l", licence.getPath(), "-P", port,
				project } ) );
		assertEquals( "-1", run[0] );
		assertTrue( run[1], run[1].contains( "was not installed" ) );
		// No request reached the server, so neither run got as far as a test case.
		assertEquals( before, TestProjects.requests.get() );
	}

	@Test
	public void toolRunnerRunsANamedToolOnAnInterface() throws Exception
	{
		String project = TestProjects.writeProject( folder.getRoot() ).getPath();

		String[] run = TestProjects.capture( () -> new SoapUIProToolRunner().runFromCommandLine( new String[] { "-i", "Pets", "-t",
				"axis2", project } ) );
		assertEquals( "0", run[0] );
		assertTrue( run[1], run[1].contains( "would start Axis2 WSDL2Code for interface [Pets]" ) );

		// An unknown tool and an interface the project lacks both return -1.
		assertEquals( -1, new SoapUIProToolRunner().runFromCommandLine( new String[] { "-i", "Pets", "-t", "axis3", project } ) );
		assertEquals( -1, new SoapUIProToolRunner().runFromCommandLine( new String[] { "-i", "Cats", "-t", "axis2", project } ) );
	}
}
