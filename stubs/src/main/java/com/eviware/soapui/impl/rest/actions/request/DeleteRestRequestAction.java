/* Stand-in for the host's action that deletes a REST request. */
package com.eviware.soapui.impl.rest.actions.request;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.support.action.support.DeleteModelItemAction;

public class DeleteRestRequestAction extends DeleteModelItemAction<RestRequest>
{
	public DeleteRestRequestAction()
	{
		super( "DeleteRestRequestAction", "Delete", "Deletes this request" );
	}

	protected void delete( RestRequest request )
	{
		( ( RestMethod )request.getParent() ).removeRequest( request );
	}
}
