/*
 * Lets the user pick a test case from every suite of a project and passes it to the injected
 * security test creator. perform gathers the cases with testCasesOf, then choose decides: no cases
 * shows an error and stops, a single case is used without asking, several are offered in a
 * selection dialog. What the new test is named and holds is left to the creator.
 */
package com.welvitro.ready.security.actions;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.testsuite.TestSuite;
import com.eviware.soapui.security.SecurityTestCreator;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a security test for a test case of the project, through the security test creator.
 */
public class NewSecurityTestAction extends AbstractSoapUIAction<WsdlProject>
{
	private final SecurityTestCreator securityTestCreator;

	@Inject
	public NewSecurityTestAction( SecurityTestCreator securityTestCreator )
	{
		super( "NewSecurityTestAction", "New Security Test", "Creates a security test for a TestCase of this project" );
		this.securityTestCreator = securityTestCreator;
	}

	@Override
	public void perform( WsdlProject project, Object param )
	{
		// With a project named Shop the error reads "Project [Shop] has no TestCase to scan; add
		// one with requests first".
		WsdlTestCase testCase = choose( testCasesOf( project ), "Select the TestCase to scan", "Project [" + project.getName()
				+ "] has no TestCase to scan; add one with requests first" );
		if( testCase != null )
			securityTestCreator.createSecurityTest( testCase );
	}

	/**
	 * Suites are walked in order and each case is cast to WsdlTestCase as it is added.
	 */
	public static List<WsdlTestCase> testCasesOf( Project project )
	{
		List<WsdlTestCase> testCases = new ArrayList<>();
		for( TestSuite testSuite : project.getTestSuiteList() )
			testSuite.getTestCaseList().forEach( testCase -> testCases.add( ( WsdlTestCase )testCase ) );
		return testCases;
	}

	/**
	 * The only item, or the one the user picks among several; null, after telling the user none,
	 * when there is none.
	 */
	@SuppressWarnings( "unchecked" )
	public static <T> T choose( List<T> items, String question, String none )
	{
		// The error is shown first, and the null returned next makes perform do nothing.
		if( items.isEmpty() )
			UISupport.showErrorMessage( none );
		// A selection dialog opens only for two or more items, and with no default item given.
		return items.isEmpty() ? null : items.size() == 1 ? items.get( 0 ) : UISupport.selectItem( question, "New Security Test",
				( T[] )items.toArray(), null );
	}
}
