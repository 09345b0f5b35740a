/* Stand-in for the host's submit: one HTTP exchange of a request, with property expansion and basic authentication. */
package com.eviware.soapui.impl.support;

import com.eviware.soapui.model.iface.Response;
import com.eviware.soapui.model.iface.Submit;
import com.eviware.soapui.model.iface.SubmitContext;
import com.eviware.soapui.model.iface.SubmitListener;
import com.eviware.soapui.model.propertyexpansion.PropertyExpansionUtils;
import com.eviware.soapui.support.StringUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class HttpSubmit implements Submit, Runnable
{
	private final AbstractHttpRequest request;
	private final SubmitContext context;
	private volatile Status status = Status.RUNNING;
	private volatile HttpURLConnection connection;
	private Response response;
	private Exception error;

	public HttpSubmit( AbstractHttpRequest request, SubmitContext context )
	{
		this.request = request;
		this.context = context;
	}

	public void run()
	{
		try
		{
			for( SubmitListener listener : request.getSubmitListeners() )
				if( !listener.beforeSubmit( this, context ) )
					status = Status.CANCELED;
			if( status == Status.RUNNING )
				send();
		}
		catch( Exception e )
		{
			error = e;
			if( status == Status.RUNNING )
				status = Status.ERROR;
		}
		finally
		{
			for( SubmitListener listener : request.getSubmitListeners() )
				listener.afterSubmit( this, context );
		}
	}

	private void send() throws Exception
	{
		String endpoint = PropertyExpansionUtils.expandProperties( request, request.getEndpoint() );
		if( !StringUtils.hasContent( endpoint ) )
			throw new IllegalStateException( "Request [" + request.getName() + "] has no endpoint" );
		URL url = new URL( endpoint + PropertyExpansionUtils.expandProperties( request, request.getPath() ) );
		connection = ( HttpURLConnection )url.openConnection();
		connection.setRequestMethod( request.getMethod() );
		// Both timeouts are fixed at 60000 ms in this stub, unlike SoapUI, which takes the socket
		// timeout from its HTTP settings.
		connection.setConnectTimeout( 60000 );
		connection.setReadTimeout( 60000 );
		if( StringUtils.hasContent( request.getUsername() ) )
			connection.setRequestProperty( "Authorization", "Basic " + Base64.getEncoder().encodeToString(
					( request.getUsername() + ":" + StringUtils.defaultString( request.getPassword() ) ).getBytes( StandardCharsets.UTF_8 ) ) );
		request.prepareConnection( connection );
		String content = PropertyExpansionUtils.expandProperties( request, request.getRequestContent() );
		if( StringUtils.hasContent( content ) && !request.getMethod().equals( "GET" ) )
		{
			connection.setDoOutput( true );
			try( OutputStream out = connection.getOutputStream() )
			{
				out.write( content.getBytes( StandardCharsets.UTF_8 ) );
			}
		}
		int code = connection.getResponseCode();
		InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
		// The body is always decoded as UTF-8 in this stub, unlike SoapUI, which uses the charset
		// the response declares.
		String body = in == null ? "" : new String( in.readAllBytes(), StandardCharsets.UTF_8 );
		response = new Response( code, body );
		status = Status.FINISHED;
	}

	public AbstractHttpRequest getRequest()
	{
		return request;
	}

	public Status getStatus()
	{
		return status;
	}

	public Response getResponse()
	{
		return response;
	}

	public Exception getError()
	{
		return error;
	}

	public void cancel()
	{
		status = Status.CANCELED;
		if( connection != null )
			connection.disconnect();
	}
}
