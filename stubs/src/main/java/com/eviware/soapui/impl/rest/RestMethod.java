/* Stand-in for the host's REST method: an HTTP method of a resource with its requests. */
package com.eviware.soapui.impl.rest;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.AbstractModelItem;

import java.util.ArrayList;
import java.util.List;

public class RestMethod extends AbstractModelItem
{
	private String method;
	private final List<RestRequest> requests = new ArrayList<>();

	public RestMethod( RestResource resource, String name, String method )
	{
		super( resource, name );
		this.method = method;
	}

	public RestResource getResource()
	{
		return ( RestResource )getParent();
	}

	/**
	 * The HTTP method, e.g. GET.
	 */
	public String getMethod()
	{
		// SoapUI's getMethod returns the HttpMethod enum, while this stub returns the String given
		// to the constructor without checking it.
		return method;
	}

	public List<RestRequest> getRequestList()
	{
		return requests;
	}

	@Override
	public List<? extends ModelItem> getChildren()
	{
		return requests;
	}

	public RestRequest addNewRequest( String name )
	{
		RestRequest request = new RestRequest( this, name );
		requests.add( request );
		getResource().getInterface().fire( l -> l.requestAdded( request ) );
		return request;
	}

	public void removeRequest( RestRequest request )
	{
		if( requests.remove( request ) )
			getResource().getInterface().fire( l -> l.requestRemoved( request ) );
	}
}
