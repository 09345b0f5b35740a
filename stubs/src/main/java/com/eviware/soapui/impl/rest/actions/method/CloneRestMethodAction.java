/* Stand-in for the host's action that clones a REST method, with its requests, in its resource. */
package com.eviware.soapui.impl.rest.actions.method;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.wsdl.actions.request.CloneRequestAction;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class CloneRestMethodAction extends AbstractSoapUIAction<RestMethod>
{
	public CloneRestMethodAction()
	{
		super( "CloneRestMethodAction", "Clone Method", "Clones this method" );
	}

	public void perform( RestMethod method, Object param )
	{
		String name = UISupport.prompt( "Specify the name of the clone", getName(), "Copy of " + method.getName() );
		if( StringUtils.hasContent( name ) )
			copy( method, method.getResource(), name );
	}

	public static void copy( RestMethod method, RestResource resource, String name )
	{
		RestMethod copy = resource.addNewMethod( name, method.getMethod() );
		for( RestRequest request : method.getRequestList() )
			CloneRequestAction.copy( request, copy.addNewRequest( request.getName() ) );
	}
}
