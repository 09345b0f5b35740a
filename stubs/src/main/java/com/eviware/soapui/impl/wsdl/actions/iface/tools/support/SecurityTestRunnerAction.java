/* Stand-in for the host's action that starts the command-line security test runner on a project; that runner is not part of this build. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.support;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class SecurityTestRunnerAction extends OutsideToolAction<WsdlProject>
{
	public SecurityTestRunnerAction()
	{
		super( "SecurityTestRunnerAction", "Launch Security TestRunner", "the command-line security test runner" );
	}
}
