/*
 * Stand-in for the Amazon EC2 service: a small Query-API endpoint on this machine that answers
 * RunInstances and DescribeInstances from its own state; any other action gets an InvalidAction error.
 */
package stubs.ec2;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class Ec2StandIn implements HttpHandler
{
	/** Reservation id to its instances, each { instance id, image id, instance type }. */
	private final Map<String, List<String[]>> reservations = new LinkedHashMap<>();
	private int instanceCount;

	/** Starts a stand-in on the loopback port (0: any free port). */
	public static HttpServer start( int port ) throws IOException
	{
		HttpServer server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), port ), 0 );
		server.createContext( "/", new Ec2StandIn() );
		server.start();
		return server;
	}

	@Override
	public synchronized void handle( HttpExchange exchange ) throws IOException
	{
		// Request signatures and credentials are never checked here, unlike EC2, which rejects
		// unsigned requests.
		Map<String, String> params = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		String form = new String( exchange.getRequestBody().readAllBytes(), UTF_8 );
		for( String pair : ( ( query == null ? "" : query ) + "&" + form ).split( "&" ) )
		{
			int eq = pair.indexOf( '=' );
			if( eq > 0 )
				params.put( URLDecoder.decode( pair.substring( 0, eq ), UTF_8 ), URLDecoder.decode( pair.substring( eq + 1 ), UTF_8 ) );
		}
		String action = String.valueOf( params.get( "Action" ) );
		String root = action + "Response xmlns=\"http://ec2.amazonaws.com/doc/" + params.get( "Version" ) + "/\"";
		StringBuilder xml = new StringBuilder();
		int status = 200;
		if( action.equals( "RunInstances" ) )
		{
			String reservationId = String.format( "r-%08x", reservations.size() + 1 );
			List<String[]> launched = new ArrayList<>();
			// Exactly MaxCount instances are launched and MinCount is ignored, whereas EC2 may
			// launch any number from MinCount up to MaxCount.
			for( int i = Integer.parseInt( params.get( "MaxCount" ) ); i > 0; i-- )
				launched.add( new String[] { String.format( "i-%08x", ++instanceCount ), params.get( "ImageId" ),
						params.getOrDefault( "InstanceType", "m1.small" ) } );
			reservations.put( reservationId, launched );
			xml.append( '<' ).append( root ).append( '>' );
			appendReservation( xml, reservationId, launched, "<code>0</code><name>pending</name>" );
			xml.append( "</RunInstancesResponse>" );
		}
		else if( action.equals( "DescribeInstances" ) )
		{
			// Requested ids that match no instance are left out of the answer, while EC2 answers
			// an unknown instance id with an InvalidInstanceID.NotFound error.
			List<String> ids = new ArrayList<>();
			for( Map.Entry<String, String> param : params.entrySet() )
				if( param.getKey().startsWith( "InstanceId." ) )
					ids.add( param.getValue() );
			xml.append( '<' ).append( root ).append( "><reservationSet>" );
			for( Map.Entry<String, List<String[]>> reservation : reservations.entrySet() )
			{
				List<String[]> listed = new ArrayList<>();
				for( String[] instance : reservation.getValue() )
					if( ids.isEmpty() || ids.contains( instance[0] ) )
						listed.add( instance );
				if( listed.isEmpty() )
					continue;
				xml.append( "<item>" );
				// Every listed instance is reported as running (code 16) at once, whereas EC2
				// instances stay pending for a while after launch.
				appendReservation( xml, reservation.getKey(), listed, "<code>16</code><name>running</name>" );
				xml.append( "</item>" );
			}
			xml.append( "</reservationSet></DescribeInstancesResponse>" );
		}
		else
		{
			status = 400;
			xml.append( "<Response><Errors><Error><Code>InvalidAction</Code><Message>The action " ).append( escape( action ) )
					.append( " is not valid for this web service.</Message></Error></Errors></Response>" );
		}
		byte[] body = ( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml ).getBytes( UTF_8 );
		exchange.getResponseHeaders().set( "Content-Type", "text/xml;charset=UTF-8" );
		exchange.sendResponseHeaders( status, body.length );
		exchange.getResponseBody().write( body );
		exchange.close();
	}

	private static void appendReservation( StringBuilder xml, String reservationId, List<String[]> instances, String state )
	{
		xml.append( "<reservationId>" ).append( reservationId ).append( "</reservationId><groupSet/><instancesSet>" );
		for( String[] instance : instances )
			xml.append( "<item><instanceId>" ).append( instance[0] ).append( "</instanceId><imageId>" ).append( escape( instance[1] ) )
					.append( "</imageId><instanceState>" ).append( state ).append( "</instanceState><instanceType>" )
					.append( escape( instance[2] ) ).append( "</instanceType></item>" );
		xml.append( "</instancesSet>" );
	}

	private static String escape( String text )
	{
		return String.valueOf( text ).replace( "&", "&amp;" ).replace( "<", "&lt;" );
	}
}
