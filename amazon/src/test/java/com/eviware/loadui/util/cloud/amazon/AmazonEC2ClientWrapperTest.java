/*
 * Checks that AmazonEC2ClientWrapper turns the org.apache.http.wire logger OFF while each request
 * runs and puts the caller's level back afterwards. It covers a call that succeeds and one the
 * Ec2StandIn server rejects.
 */
package com.eviware.loadui.util.cloud.amazon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Test;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.Request;
import com.amazonaws.handlers.RequestHandler2;
import com.amazonaws.services.ec2.model.RunInstancesRequest;
import com.sun.net.httpserver.HttpServer;

import stubs.ec2.Ec2StandIn;

public class AmazonEC2ClientWrapperTest
{
	@Test
	public void wireLogIsOffDuringEachCallAndRestoredAfterItAlsoWhenTheCallFails() throws Exception
	{
		Logger wire = Logger.getLogger( "org.apache.http.wire" );
		wire.setLevel( Level.INFO );
		List<Level> during = new ArrayList<>();
		// Port 0 lets the server pick a free port, which is read back through getAddress to build
		// the endpoint.
		HttpServer server = Ec2StandIn.start( 0 );
		try
		{
			AmazonEC2ClientWrapper ec2 = new AmazonEC2ClientWrapper( new AmazonEC2Credentials( "key", "secret" ) );
			ec2.setEndpoint( "http://localhost:" + server.getAddress().getPort() );
			// The handler runs at request time inside each call, so it records the wire level in
			// force during that call; two calls give exactly two entries.
			ec2.addRequestHandler( new RequestHandler2()
			{
				@Override
				public void beforeRequest( Request<?> request )
				{
					during.add( wire.getLevel() );
				}
			} );

			assertEquals( 1, ec2.runInstances( new RunInstancesRequest( "ami-1", 1, 1 ) ).getReservation().getInstances().size() );
			assertEquals( Level.INFO, wire.getLevel() );

			// A level other than INFO before the failing call shows that the caller's level is
			// restored, not reset to a fixed value.
			wire.setLevel( Level.WARN );
			try
			{
				ec2.describeKeyPairs();
				fail();
			}
			catch( AmazonServiceException e )
			{
				assertEquals( "InvalidAction", e.getErrorCode() );
			}
			assertEquals( Level.WARN, wire.getLevel() );
			assertEquals( Arrays.asList( Level.OFF, Level.OFF ), during );
		}
		finally
		{
			server.stop( 0 );
		}
	}
}
