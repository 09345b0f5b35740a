/* Stand-in for the host's action that adds a method, with a first request, to a REST resource. */
package com.eviware.soapui.impl.rest.actions.resource;

import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class NewRestMethodAction extends AbstractSoapUIAction<RestResource>
{
	public NewRestMethodAction()
	{
		super( "NewRestMethodAction", "New Method", "Adds a method to this resource" );
	}

	public void perform( RestResource resource, Object param )
	{
		String method = UISupport.prompt( "Specify the HTTP method", getName(), "GET" );
		if( StringUtils.hasContent( method ) )
			resource.addNewMethod( method.trim().toUpperCase(), method.trim().toUpperCase() ).addNewRequest( "Request 1" );
	}
}
