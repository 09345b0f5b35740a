/* Stand-in for the host's action that clones a security test in its test case. */
package com.eviware.soapui.security.actions;

import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class CloneSecurityTestAction extends AbstractSoapUIAction<SecurityTest>
{
	public CloneSecurityTestAction()
	{
		super( "CloneSecurityTestAction", "Clone SecurityTest", "Clones this SecurityTest" );
	}

	public void perform( SecurityTest securityTest, Object param )
	{
		String name = UISupport.prompt( "Specify the name of the clone", getName(), "Copy of " + securityTest.getName() );
		// Copies only the scan count, unlike SoapUI, which clones the whole security test.
		if( StringUtils.hasContent( name ) )
			securityTest.getTestCase().addNewSecurityTest( name.trim() ).setSecurityScanCount( securityTest.getSecurityScanCount() );
	}
}
