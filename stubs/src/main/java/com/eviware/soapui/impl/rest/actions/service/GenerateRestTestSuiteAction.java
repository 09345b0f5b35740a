/* Stand-in for the host's action that generates a TestSuite for a REST service; its tool is not part of this build. */
package com.eviware.soapui.impl.rest.actions.service;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class GenerateRestTestSuiteAction extends OutsideToolAction<RestService>
{
	public GenerateRestTestSuiteAction()
	{
		super( "GenerateRestTestSuiteAction", "Generate TestSuite", "the TestSuite generator" );
	}
}
