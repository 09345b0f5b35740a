/* Stand-in for the host's report of a test suite. */
package com.eviware.soapui.reporting.reports.testsuite;

import com.eviware.soapui.impl.wsdl.WsdlTestSuitePro;
import com.eviware.soapui.reporting.ModelItemReport;

public class WsdlTestSuiteReport extends ModelItemReport
{
	public WsdlTestSuiteReport( WsdlTestSuitePro testSuite )
	{
		super( testSuite, testSuite.getTestCaseList() );
	}
}
