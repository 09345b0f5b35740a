/* Stand-in for the host's action that renames a REST request. */
package com.eviware.soapui.impl.rest.actions.request;

import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.support.action.support.RenameModelItemAction;

public class RenameRestRequestAction extends RenameModelItemAction<RestRequest>
{
	public RenameRestRequestAction()
	{
		super( "RenameRestRequestAction", "Rename", "Renames this REST request" );
	}
}
