/* Stand-in for the host's JUnit-style HTML report: one page that sums up the collected suites. */
package com.eviware.soapui.reporting.engine.junit;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.report.JUnitReportCollector;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.Map;

public class JUnitReportEngine
{
	/**
	 * Writes index.html into the folder (null is the working folder) and returns its path, or null
	 * when it cannot be written.
	 */
	public static String createReport( String folder, JUnitReportCollector collector, WsdlProject project, String style )
	{
		File file = new File( folder == null || folder.isEmpty() ? "." : folder, "index.html" );
		try( PrintWriter out = new PrintWriter( file, "UTF-8" ) )
		{
			out.printf( "<html><head><title>%s</title></head><body><h1>Test results of %s</h1>%n<table border=\"1\">%n",
					JUnitReportCollector.xml( project.getName() ), JUnitReportCollector.xml( project.getName() ) );
			out.println( "<tr><th>TestSuite</th><th>TestCase</th><th>Time (s)</th><th>Result</th></tr>" );
			for( Map.Entry<String, List<JUnitReportCollector.TestCaseRun>> suite : collector.getSuites().entrySet() )
				for( JUnitReportCollector.TestCaseRun run : suite.getValue() )
					out.printf( "<tr><td>%s</td><td>%s</td><td>%s</td><td>%s</td></tr>%n", JUnitReportCollector.xml( suite.getKey() ),
							JUnitReportCollector.xml( run.name ), run.timeTaken / 1000.0, run.failures.isEmpty() ? "OK"
									: "FAILED: " + JUnitReportCollector.xml( String.join( "; ", run.failures ) ) );
			out.println( "</table></body></html>" );
			return file.getPath();
		}
		catch( IOException e )
		{
			return null;
		}
	}
}
