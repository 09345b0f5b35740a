/* Stand-in for the host's action that updates a REST service from its definition; its tool is not part of this build. */
package com.eviware.soapui.impl.rest.actions.service;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class UpdateRESTServiceWizard extends OutsideToolAction<RestService>
{
	public UpdateRESTServiceWizard()
	{
		super( "UpdateRESTServiceWizard", "Update Definition", "the REST service update wizard" );
	}
}
