/* Stand-in for the host's action that starts the command-line security test runner on a security test; that runner is not part of this build. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.soapui;

import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class SecurityTestSecurityTestRunnerAction extends OutsideToolAction<SecurityTest>
{
	public SecurityTestSecurityTestRunnerAction()
	{
		super( "SecurityTestSecurityTestRunnerAction", "Launch Security TestRunner", "the command-line security test runner" );
	}
}
