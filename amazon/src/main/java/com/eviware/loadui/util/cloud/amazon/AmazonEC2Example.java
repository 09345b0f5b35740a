/*
 * Runs a short EC2 session from the command line: it builds an AmazonEC2ClientWrapper on an
 * endpoint and keys taken from system properties, launches instances from the image id, instance
 * type and count given as arguments, and prints each one. It then asks DescribeInstances for the
 * same ids and prints what comes back. An Ec2StandIn HTTP server may be started first on the
 * endpoint's port; it is stopped in a finally block, so it goes down even when a call throws.
 */
package com.eviware.loadui.util.cloud.amazon;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import com.amazonaws.services.ec2.model.DescribeInstancesRequest;
import com.amazonaws.services.ec2.model.Instance;
import com.amazonaws.services.ec2.model.Reservation;
import com.amazonaws.services.ec2.model.RunInstancesRequest;
import com.sun.net.httpserver.HttpServer;

import stubs.ec2.Ec2StandIn;

/**
 * Launches instances through AmazonEC2ClientWrapper and lists them again. Arguments: image id,
 * instance type, count. The endpoint is the system property ec2.endpoint (ec2.accessKey and
 * ec2.secretKey give the keys); with -Dec2.standIn=true the EC2 stand-in answers on its port.
 */
public class AmazonEC2Example
{
	public static void main( String[] args ) throws IOException
	{
		BasicConfigurator.configure();
		// Only WARN and above, from any logger, reaches the console appender that
		// BasicConfigurator attaches.
		Logger.getRootLogger().setLevel( Level.WARN );
		URI endpoint = URI.create( System.getProperty( "ec2.endpoint", "http://localhost:8773" ) );
		// URI.getPort is -1 when the endpoint names no port, so the server needs an endpoint with
		// an explicit port. standIn stays null when the flag is unset, and the finally block
		// checks for that.
		HttpServer standIn = Boolean.getBoolean( "ec2.standIn" ) ? Ec2StandIn.start( endpoint.getPort() ) : null;
		try
		{
			AmazonEC2ClientWrapper ec2 = new AmazonEC2ClientWrapper( new AmazonEC2Credentials( System.getProperty( "ec2.accessKey", "" ),
					System.getProperty( "ec2.secretKey", "" ) ) );
			ec2.setEndpoint( endpoint.toString() );
			int count = args.length > 2 ? Integer.parseInt( args[2] ) : 2;
			// Minimum and maximum are both count, so the launch asks for exactly that many
			// instances. A non-numeric third argument throws NumberFormatException before any
			// request is sent.
			RunInstancesRequest run = new RunInstancesRequest( args.length > 0 ? args[0] : "ami-12345678", count, count )
					.withInstanceType( args.length > 1 ? args[1] : "t2.micro" );
			Reservation reservation = ec2.runInstances( run ).getReservation();
			System.out.println( "RunInstances: reservation " + reservation.getReservationId() );
			List<String> ids = new ArrayList<>();
			for( Instance instance : reservation.getInstances() )
			{
				ids.add( instance.getInstanceId() );
				print( instance );
			}
			System.out.println( "DescribeInstances " + ids + ":" );
			for( Reservation described : ec2.describeInstances( new DescribeInstancesRequest().withInstanceIds( ids ) ).getReservations() )
				for( Instance instance : described.getInstances() )
					print( instance );
		}
		finally
		{
			if( standIn != null )
				standIn.stop( 0 );
		}
	}

	private static void print( Instance instance )
	{
		System.out.println( "  " + instance.getInstanceId() + " " + instance.getImageId() + " " + instance.getInstanceType() + " "
				+ instance.getState().getName() );
	}
}
