/* Stand-in for the host's report registry: its one report, "Summary", lists the recorded step results in TXT, CSV, XML or HTML. */
package com.eviware.soapui.reporting;

import com.eviware.soapui.model.settings.Settings;
import com.eviware.soapui.model.testsuite.TestStepResult;
import com.eviware.soapui.report.JUnitReportCollector;

import java.io.File;
import java.io.PrintWriter;

public class ReportEngineRegistry
{
	public static GeneratableReport[] getAvailableReports( ModelItemReport report )
	{
		return new GeneratableReport[] { new GeneratableReport()
		{
			public String getName()
			{
				return "Summary";
			}

			public String[] generate( Settings settings, String[] formats, String folder ) throws Exception
			{
				String[] paths = new String[formats.length];
				for( int i = 0; i < formats.length; i++ )
				{
					String format = formats[i].trim().toUpperCase();
					if( !format.matches( "TXT|CSV|XML|HTML" ) )
						throw new IllegalArgumentException( "Report format [" + formats[i] + "] is not supported" );
					File file = new File( folder, report.getModelItem().getName().replaceAll( "[^\\w.-]", "_" ) + "-Summary."
							+ format.toLowerCase() );
					try( PrintWriter out = new PrintWriter( file, "UTF-8" ) )
					{
						out.print( format.equals( "XML" ) ? "<summary>\n" : format.equals( "HTML" ) ? "<html><body><table>\n" : "" );
						for( TestStepResult r : report.getResults() )
						{
							String[] cells = { r.getTestStep().getTestCase().getName(), r.getTestStep().getName(),
									r.getStatus().toString(), String.valueOf( r.getTimeTaken() ), String.join( "; ", r.getMessages() ) };
							if( format.equals( "XML" ) )
								out.printf( "  <step testCase=\"%s\" name=\"%s\" status=\"%s\" time=\"%s\" messages=\"%s\"/>%n",
										( Object[] )xml( cells ) );
							else if( format.equals( "HTML" ) )
								out.println( "<tr><td>" + String.join( "</td><td>", xml( cells ) ) + "</td></tr>" );
							else
								out.println( String.join( format.equals( "CSV" ) ? "," : "\t", cells ) );
						}
						out.print( format.equals( "XML" ) ? "</summary>\n" : format.equals( "HTML" ) ? "</table></body></html>\n" : "" );
					}
					paths[i] = file.getPath();
				}
				return paths;
			}
		} };
	}

	private static String[] xml( String[] cells )
	{
		String[] result = new String[cells.length];
		for( int i = 0; i < cells.length; i++ )
			result[i] = JUnitReportCollector.xml( cells[i] );
		return result;
	}
}
