package com.welvitro.ready.cmd.runner;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A local HTTP server that answers /pets with a list of cats, and a project file whose test cases
 * call it: "Cats" (tagged smoke) passes, "Dogs" fails; the load tests "Cats load" and "Dogs load"
 * run them with a failures limit.
 */
public class TestProjects
{
	/**
	 * Shared by every test in the JVM, so tests compare against a value read before their run, not
	 * against zero.
	 */
	public static final AtomicInteger requests = new AtomicInteger();
	private static HttpServer server;

	/**
	 * Starts the server once per JVM; later calls return the same port. Synchronized so that
	 * parallel callers cannot create two servers.
	 */
	public static synchronized int startServer() throws IOException
	{
		if( server == null )
		{
			// This must be set before ReadyApiPaths is first loaded, because its static block
			// reads it only once to place the preferences root.
			System.setProperty( "readyapi.data.dir", Files.createTempDirectory( "readyapi" ).toString() );
			// Port 0 lets the system pick a free port, bound to loopback only.
			server = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
			server.createContext( "/pets", exchange -> {
				requests.incrementAndGet();
				byte[] body = "[\"cat\"]".getBytes( StandardCharsets.UTF_8 );
				// The length is given up front, so the body is sent with a fixed length.
				exchange.sendResponseHeaders( 200, body.length );
				exchange.getResponseBody().write( body );
				exchange.close();
			} );
			server.start();
		}
		return server.getAddress().getPort();
	}

	/**
	 * The endpoint is http://127.0.0.1:${port}, so the project property port must be set (-P).
	 */
	public static File writeProject( File folder ) throws IOException
	{
		// Ensures the server exists before a project that points at it is written.
		startServer();
		File file = new File( folder, "pets-project.xml" );
		Files.writeString( file.toPath(), "<project name=\"Pets\">\n"
				+ "<interface type=\"rest\" name=\"Pets\" endpoint=\"http://127.0.0.1:${port}\"/>\n"
				+ "<testSuite name=\"Pet Suite\">\n" + "<testCase name=\"Cats\" tags=\"smoke\">" + step( "cat" ) + "</testCase>\n"
				+ "<testCase name=\"Dogs\">" + step( "dog" ) + "</testCase>\n" + "</testSuite>\n"
				+ "<loadTest name=\"Cats load\" testSuite=\"Pet Suite\" testCase=\"Cats\" users=\"2\" failures=\"1\"/>\n"
				+ "<loadTest name=\"Dogs load\" testSuite=\"Pet Suite\" testCase=\"Dogs\" users=\"2\" failures=\"3\"/></project>" );
		return file;
	}

	/**
	 * Each step asserts status 200 and that the body contains the token. The server only ever
	 * answers ["cat"], so the "dog" step always fails.
	 */
	private static String step( String token )
	{
		return "<testStep type=\"rest\" name=\"Get pets\" interface=\"Pets\" path=\"/pets\" endpoint=\"http://127.0.0.1:${port}\">"
				+ "<assertion type=\"Valid HTTP Status Codes\" value=\"200\"/><assertion type=\"Contains\" value=\"" + token
				+ "\"/></testStep>";
	}

	/**
	 * Runs the call and returns what it printed to System.out and System.err, after its result.
	 */
	public static String[] capture( Callable<Object> call ) throws Exception
	{
		// Both streams share one buffer, so out and err output keep their relative order. The
		// originals come back in finally, even when the call throws.
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream printed = new PrintStream( bytes, true );
		System.setOut( printed );
		System.setErr( printed );
		try
		{
			return new String[] { String.valueOf( call.call() ), bytes.toString() };
		}
		finally
		{
			System.setOut( out );
			System.setErr( err );
		}
	}
}
