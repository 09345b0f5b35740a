/* Stand-in for the host's action that deletes a security test from its test case. */
package com.eviware.soapui.security.actions;

import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.action.support.DeleteModelItemAction;

public class DeleteSecurityTestAction extends DeleteModelItemAction<SecurityTest>
{
	public DeleteSecurityTestAction()
	{
		super( "DeleteSecurityTestAction", "Delete", "Deletes this SecurityTest" );
	}

	protected void delete( SecurityTest securityTest )
	{
		securityTest.getTestCase().removeSecurityTest( securityTest );
	}
}
