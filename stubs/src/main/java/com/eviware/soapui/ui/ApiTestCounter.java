/* Stand-in for the host's count of the tests of each API of a project, from the project's model. */
package com.eviware.soapui.ui;

import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.support.AbstractMockService;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.impl.wsdl.teststeps.HttpTestRequestStep;
import com.eviware.soapui.model.iface.Operation;
import com.eviware.soapui.model.project.Project;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ApiTestCounter
{
	private final WsdlProject project;

	public ApiTestCounter( Project project )
	{
		this.project = ( WsdlProject )project;
	}

	/**
	 * One count per API: its functional tests are the test cases with a request step to it, its
	 * security tests those of these test cases, its load tests those that run one of them, and it
	 * is virtualized by each mock service with an operation named like one of its operations (or
	 * REST resource paths).
	 */
	public List<ApiTestCount> calculateApiTestCounts()
	{
		List<AbstractMockService> mockServices = new ArrayList<>( project.getMockServiceList() );
		mockServices.addAll( project.getRestMockServiceList() );
		List<ApiTestCount> counts = new ArrayList<>();
		for( AbstractInterface<?> api : project.getInterfaceList() )
		{
			List<WsdlTestCase> testCases = new ArrayList<>();
			for( WsdlTestSuite testSuite : project.getTestSuiteList() )
				for( WsdlTestCase testCase : testSuite.getTestCaseList() )
					if( testCase.getTestStepList().stream().anyMatch(
							s -> s instanceof HttpTestRequestStep && ( ( HttpTestRequestStep )s ).getHttpRequest().getInterface() == api ) )
						testCases.add( testCase );
			int security = testCases.stream().mapToInt( t -> t.getSecurityTestList().size() ).sum();
			long load = project.getLoadUITestList().stream().filter( l -> testCases.stream().anyMatch(
					t -> t.getName().equals( l.getTestCaseName() ) && t.getTestSuite().getName().equals( l.getTestSuiteName() ) ) ).count();
			Set<String> operations = new HashSet<>();
			for( Operation operation : api.getOperationList() )
			{
				operations.add( operation.getName() );
				if( operation instanceof RestResource )
					operations.add( ( ( RestResource )operation ).getPath() );
			}
			long virt = mockServices.stream()
					.filter( m -> m.getMockOperationList().stream().anyMatch( o -> operations.contains( o.getName() ) ) ).count();
			counts.add( new ApiTestCount( new TestStatistics( testCases.size() ), new TestStatistics( ( int )load ),
					new TestStatistics( security ), new TestStatistics( ( int )virt ) ) );
		}
		return counts;
	}
}
