/* Stand-in for the host's action that renames a security test. */
package com.eviware.soapui.security.actions;

import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.action.support.RenameModelItemAction;

public class RenameSecurityTestAction extends RenameModelItemAction<SecurityTest>
{
	public RenameSecurityTestAction()
	{
		super( "RenameSecurityTestAction", "Rename", "Renames this SecurityTest" );
	}
}
