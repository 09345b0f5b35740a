/* Stand-in for the host's REST request; in a service it takes the method and the resource path of its parents. */
package com.eviware.soapui.impl.rest;

import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.model.ModelItem;

public class RestRequest extends AbstractHttpRequest
{
	public RestRequest( ModelItem parent, String name )
	{
		super( parent, name, parent instanceof RestMethod ? ( ( RestMethod )parent ).getMethod() : "GET" );
		if( parent instanceof RestMethod )
			setPath( ( ( RestMethod )parent ).getResource().getFullPath() );
	}
}
