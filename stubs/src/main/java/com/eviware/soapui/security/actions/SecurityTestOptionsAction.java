/* Stand-in for the host's options dialog of a security test, which is not part of this build. */
package com.eviware.soapui.security.actions;

import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class SecurityTestOptionsAction extends OutsideToolAction<SecurityTest>
{
	public SecurityTestOptionsAction()
	{
		super( "SecurityTestOptionsAction", "Options", "the SecurityTest options dialog" );
	}
}
