/* Stand-in for the host's action that renames a REST method. */
package com.eviware.soapui.impl.rest.actions.method;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.support.action.support.RenameModelItemAction;

public class RenameRestMethodAction extends RenameModelItemAction<RestMethod>
{
	public RenameRestMethodAction()
	{
		super( "RenameRestMethodAction", "Rename", "Renames this REST method" );
	}
}
