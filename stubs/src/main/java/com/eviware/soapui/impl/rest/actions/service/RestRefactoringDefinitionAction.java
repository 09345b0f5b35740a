/* Stand-in for the host's action that refactors a REST service and its requests; its tool is not part of this build. */
package com.eviware.soapui.impl.rest.actions.service;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class RestRefactoringDefinitionAction extends OutsideToolAction<RestService>
{
	public RestRefactoringDefinitionAction()
	{
		super( "RestRefactoringDefinitionAction", "Refactor Definition", "the REST refactoring wizard" );
	}
}
