/* Stand-in for the host's report of a test case. */
package com.eviware.soapui.reporting.reports.testcase;

import com.eviware.soapui.impl.wsdl.WsdlTestCasePro;
import com.eviware.soapui.reporting.ModelItemReport;

import java.util.Collections;

public class WsdlTestCaseReport extends ModelItemReport
{
	public WsdlTestCaseReport( WsdlTestCasePro testCase )
	{
		super( testCase, Collections.singletonList( testCase ) );
	}
}
