package com.welvitro.ready.security.actions;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.security.SecurityTestCreator;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.google.inject.Inject;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.security.SecurityModule;

import javax.swing.SwingUtilities;

/**
 * Asks for the name of a new security test, gives it every kind of scan and shows it in the
 * security module.
 */
public class DialogSecurityTestCreator implements SecurityTestCreator
{
	private final ReadyApiDisplayDispatcher displayDispatcher;

	@Inject
	public DialogSecurityTestCreator( ReadyApiDisplayDispatcher displayDispatcher )
	{
		this.displayDispatcher = displayDispatcher;
	}

	@Override
	public void createSecurityTest( WsdlTestCase wtc )
	{
		// The suggested name counts existing tests plus one: a case with two security tests
		// suggests "SecurityTest 3".
		String name = UISupport.prompt( "Specify the name of the new SecurityTest", "New SecurityTest", "SecurityTest "
				+ ( wtc.getSecurityTestList().size() + 1 ) );
		// A cancelled prompt or a blank name creates nothing.
		if( !StringUtils.hasContent( name ) )
			return;
		SecurityTest securityTest = wtc.addNewSecurityTest( name.trim() );
		// The new test is given one scan for each kind in SCAN_TYPES.
		securityTest.setSecurityScanCount( SecurityTest.SCAN_TYPES.size() );
		// after the navigator has taken in the new test
		SwingUtilities.invokeLater( () -> displayDispatcher.display( securityTest, SecurityModule.ID ) );
	}
}
