/* Stand-in for the host's REST service: resources with methods and requests. */
package com.eviware.soapui.impl.rest;

import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.wsdl.WsdlProject;

public class RestService extends AbstractInterface<RestResource>
{
	public RestService( WsdlProject project, String name )
	{
		super( project, name );
	}

	public String getInterfaceType()
	{
		return "rest";
	}

	public RestResource addNewResource( String name, String path )
	{
		return addOperation( new RestResource( this, name, path ) );
	}

	/**
	 * Child resources are operations of the service too, for its listeners.
	 */
	RestResource addChildResource( RestResource resource )
	{
		fire( l -> l.operationAdded( resource ) );
		return resource;
	}
}
