/* Stand-in for the host's report of a project. */
package com.eviware.soapui.reporting.reports.project;

import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.reporting.ModelItemReport;

import java.util.stream.Collectors;

public class WsdlProjectReport extends ModelItemReport
{
	public WsdlProjectReport( WsdlProjectPro project )
	{
		super( project, project.getTestSuiteList().stream().flatMap( s -> s.getTestCaseList().stream() ).collect( Collectors.toList() ) );
	}
}
