/* Stand-in for the host's environment of a project: its own property values and endpoints. */
package com.eviware.soapui.model.environment;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.AbstractModelItem;

import java.util.ArrayList;
import java.util.List;

public class Environment extends AbstractModelItem
{
	private final List<Endpoint> endpoints = new ArrayList<>();

	public Environment( ModelItem project, String name )
	{
		super( project, name );
	}

	public List<Endpoint> getEndpointList()
	{
		return endpoints;
	}

	/**
	 * The endpoint for the named interface, else the one that names no interface, else null.
	 */
	public Endpoint getEndpoint( String interfaceName )
	{
		Endpoint fallback = null;
		for( Endpoint endpoint : endpoints )
		{
			if( endpoint.getInterfaceName() == null )
				fallback = endpoint;
			else if( endpoint.getInterfaceName().equals( interfaceName ) )
				return endpoint;
		}
		return fallback;
	}
}
