/* Stand-in for the host's action that deletes a REST service. */
package com.eviware.soapui.impl.rest.actions.service;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.support.action.support.DeleteModelItemAction;

public class DeleteRestServiceAction extends DeleteModelItemAction<RestService>
{
	public DeleteRestServiceAction()
	{
		super( "DeleteRestServiceAction", "Delete", "Deletes this REST service" );
	}

	protected void delete( RestService service )
	{
		service.getProject().removeInterface( service );
	}
}
