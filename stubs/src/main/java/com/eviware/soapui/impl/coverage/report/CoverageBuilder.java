/* Stand-in for the host's coverage: which REST methods and SOAP operations of the project the test steps of a run called. */
package com.eviware.soapui.impl.coverage.report;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.support.http.HttpRequestTestStep;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.model.testsuite.TestCaseRunContext;
import com.eviware.soapui.model.testsuite.TestCaseRunner;
import com.eviware.soapui.model.testsuite.TestRunListener;
import com.eviware.soapui.model.testsuite.TestStepResult;
import com.eviware.soapui.report.JUnitReportCollector;
import com.eviware.soapui.support.SoapUITools;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public class CoverageBuilder implements TestRunListener
{
	/**
	 * "interface: METHOD path" for REST methods, "interface: operation" for SOAP operations, to
	 * whether a step called it.
	 */
	private final Map<String, Boolean> coverage = new LinkedHashMap<>();

	public void init( WsdlProject project )
	{
		for( AbstractInterface<?> iface : project.getInterfaceList() )
			if( iface instanceof WsdlInterface )
				for( WsdlOperation operation : ( ( WsdlInterface )iface ).getOperationList() )
					coverage.put( iface.getName() + ": " + operation.getName(), false );
			else
				for( RestResource resource : ( ( RestService )iface ).getOperationList() )
					addResource( iface.getName(), resource );
	}

	private void addResource( String iface, RestResource resource )
	{
		for( RestMethod method : resource.getRestMethodList() )
			coverage.put( iface + ": " + method.getMethod() + " " + resource.getFullPath(), false );
		resource.getChildResourceList().forEach( child -> addResource( iface, child ) );
	}

	@Override
	public void afterStep( TestCaseRunner testRunner, TestCaseRunContext runContext, TestStepResult result )
	{
		if( !( result.getTestStep() instanceof HttpRequestTestStep ) )
			return;
		AbstractHttpRequest request = ( ( HttpRequestTestStep )result.getTestStep() ).getHttpRequest();
		AbstractInterface<?> iface = request.getInterface();
		if( iface == null )
			return;
		String key = iface.getName() + ": " + ( request instanceof WsdlRequest ? ( ( WsdlRequest )request ).getOperationName()
				: request.getMethod() + " " + request.getPath() );
		coverage.replace( key, true );
	}

	/**
	 * Writes coverage.html into the folder (null is the working folder).
	 */
	public void exportReport( String folder, boolean openReport ) throws IOException
	{
		File file = new File( folder == null ? "." : folder, "coverage.html" );
		long covered = coverage.values().stream().filter( c -> c ).count();
		try( PrintWriter out = new PrintWriter( file, "UTF-8" ) )
		{
			out.printf( "<html><body><h1>Coverage: %d of %d</h1><table border=\"1\">%n", covered, coverage.size() );
			coverage.forEach( ( item, called ) -> out.printf( "<tr><td>%s</td><td>%s</td></tr>%n", JUnitReportCollector.xml( item ),
					called ? "covered" : "not covered" ) );
			out.println( "</table></body></html>" );
		}
		if( openReport )
			SoapUITools.openURL( file.getPath() );
	}
}
