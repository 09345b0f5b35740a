/* Stand-in for the host's action that deletes a REST method, with its requests. */
package com.eviware.soapui.impl.rest.actions.method;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.support.action.support.DeleteModelItemAction;

import java.util.ArrayList;

public class DeleteRestMethodAction extends DeleteModelItemAction<RestMethod>
{
	public DeleteRestMethodAction()
	{
		super( "DeleteRestMethodAction", "Delete", "Deletes this method" );
	}

	protected void delete( RestMethod method )
	{
		for( RestRequest request : new ArrayList<>( method.getRequestList() ) )
			method.removeRequest( request );
		method.getResource().removeMethod( method );
	}
}
