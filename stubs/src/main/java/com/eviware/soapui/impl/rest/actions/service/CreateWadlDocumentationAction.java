/* Stand-in for the host's action that documents a REST service; its tool is not part of this build. */
package com.eviware.soapui.impl.rest.actions.service;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class CreateWadlDocumentationAction extends OutsideToolAction<RestService>
{
	public CreateWadlDocumentationAction()
	{
		super( "CreateWadlDocumentationAction", "Create Documentation", "the WADL documentation generator" );
	}
}
