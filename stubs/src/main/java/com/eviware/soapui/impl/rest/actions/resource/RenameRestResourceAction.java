/* Stand-in for the host's action that renames a REST resource. */
package com.eviware.soapui.impl.rest.actions.resource;

import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.support.action.support.RenameModelItemAction;

public class RenameRestResourceAction extends RenameModelItemAction<RestResource>
{
	public RenameRestResourceAction()
	{
		super( "RenameRestResourceAction", "Rename", "Renames this REST resource" );
	}
}
