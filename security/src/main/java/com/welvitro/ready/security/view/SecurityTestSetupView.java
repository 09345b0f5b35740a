/*
 * Lists, one row each under MigLayout "wrap", what a security test covers. The rows are a bold
 * heading with the test's name, its suite and test case, the number of scans, and the names of the
 * test case's steps. Values are read once at construction, so a rename shows only in a newly built
 * view.
 */
package com.welvitro.ready.security.view;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.impl.wsdl.teststeps.WsdlTestStep;
import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.UISupport;
import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * What a security test scans: its test case, its requests and the number of its scans.
 */
public class SecurityTestSetupView extends JPanel
{
	@Inject
	public SecurityTestSetupView( @Assisted SecurityTest securityTest )
	{
		super( new MigLayout( "wrap" ) );
		WsdlTestCase testCase = securityTest.getTestCase();
		add( UISupport.buildBigBoldLabel( securityTest.getName() ) );
		// Suite "Suite" and test case "List pets" give "TestCase: Suite - List pets".
		add( new JLabel( "TestCase: " + testCase.getTestSuite().getName() + " - " + testCase.getName() ) );
		add( new JLabel( "Scans: " + securityTest.getSecurityScanCount() ) );
		add( new JLabel( "Requests:" ) );
		// Every step is listed whatever its kind; a test case with no steps leaves "Requests:"
		// with nothing below it.
		for( WsdlTestStep step : testCase.getTestStepList() )
			add( new JLabel( step.getName() ) );
	}
}
