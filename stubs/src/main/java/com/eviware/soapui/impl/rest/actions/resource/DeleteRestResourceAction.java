/* Stand-in for the host's action that deletes a REST resource. */
package com.eviware.soapui.impl.rest.actions.resource;

import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.support.action.support.DeleteModelItemAction;

public class DeleteRestResourceAction extends DeleteModelItemAction<RestResource>
{
	public DeleteRestResourceAction()
	{
		super( "DeleteRestResourceAction", "Delete", "Deletes this resource" );
	}

	protected void delete( RestResource resource )
	{
		if( resource.getParent() instanceof RestResource )
			( ( RestResource )resource.getParent() ).removeChildResource( resource );
		else
			( ( RestService )resource.getParent() ).removeOperation( resource );
	}
}
