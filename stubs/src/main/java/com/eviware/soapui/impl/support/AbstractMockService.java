/* Stand-in for the host's base of mock services: serves its mock operations' responses over HTTP on this machine. */
package com.eviware.soapui.impl.support;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.mock.GenericMockService;
import com.eviware.soapui.model.mock.MockOperation;
import com.eviware.soapui.model.mock.MockServiceListener;
import com.eviware.soapui.model.support.AbstractModelItem;

import com.eviware.soapui.model.mock.MockResponse;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.regex.Pattern;

public abstract class AbstractMockService extends AbstractModelItem implements GenericMockService
{
	private int port = 8080;
	private String path = "/";
	private final List<MockOperation> operations = new ArrayList<>();
	private final List<MockServiceListener> listeners = new CopyOnWriteArrayList<>();
	private HttpServer server;

	protected AbstractMockService( WsdlProject project, String name )
	{
		super( project, name );
	}

	public int getPort()
	{
		return port;
	}

	public void setPort( int port )
	{
		this.port = port;
	}

	public String getPath()
	{
		return path;
	}

	public void setPath( String path )
	{
		this.path = path;
	}

	public List<MockOperation> getMockOperationList()
	{
		return operations;
	}

	@Override
	public List<? extends ModelItem> getChildren()
	{
		return operations;
	}

	public MockOperation addNewMockOperation( String name )
	{
		MockOperation operation = new MockOperation( this, name );
		operations.add( operation );
		fire( l -> l.mockOperationAdded( operation ) );
		return operation;
	}

	public void removeMockOperation( MockOperation operation )
	{
		if( operations.remove( operation ) )
			fire( l -> l.mockOperationRemoved( operation ) );
	}

	public void addMockServiceListener( MockServiceListener listener )
	{
		listeners.add( listener );
	}

	public void removeMockServiceListener( MockServiceListener listener )
	{
		listeners.remove( listener );
	}

	public void fire( Consumer<MockServiceListener> event )
	{
		listeners.forEach( event );
	}

	/**
	 * Serves on the port under the path: a request gets the first response of the operation named
	 * by the rest of its path, the last part of its SOAPAction or the first element of its SOAP
	 * body; else 404.
	 */
	public synchronized void start() throws IOException
	{
		HttpServer server = HttpServer.create( new InetSocketAddress( port ), 0 );
		server.createContext( path.startsWith( "/" ) ? path : "/" + path, this::respond );
		server.start();
		this.server = server;
	}

	public synchronized void stop()
	{
		if( server != null )
			server.stop( 0 );
		server = null;
	}

	private void respond( HttpExchange exchange ) throws IOException
	{
		String body = new String( exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8 );
		String rest = exchange.getRequestURI().getPath().substring( exchange.getHttpContext().getPath().length() );
		String action = String.valueOf( exchange.getRequestHeaders().getFirst( "SOAPAction" ) ).replaceAll( ".*[/#:]|\"", "" );
		// The response served is always the first one found among the matching operations, taken
		// in list order. In SoapUI, each mock operation instead picks among its responses by its
		// dispatch style, such as in sequence or at random.
		MockResponse response = operations.stream().filter( o -> o.getName().replaceAll( "^/|/$", "" ).equals( rest.replaceAll( "^/|/$", "" ) )
				|| o.getName().equals( action ) || body.matches( "(?s).*<(\\w+:)?Body[^>]*>\\s*<(\\w+:)?" + Pattern.quote( o.getName() ) + "[\\s/>].*" ) )
				.flatMap( o -> o.getMockResponseList().stream() ).findFirst().orElse( null );
		byte[] content = ( response == null ? "No mock response for " + exchange.getRequestURI() : response.getContent() )
				.getBytes( StandardCharsets.UTF_8 );
		exchange.sendResponseHeaders( response == null ? 404 : response.getStatus(), content.length == 0 ? -1 : content.length );
		exchange.getResponseBody().write( content );
		exchange.close();
	}
}
