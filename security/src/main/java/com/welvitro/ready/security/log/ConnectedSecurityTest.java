/*
 * Shows the request results of a security test's latest run as text in a read-only area. The
 * constructor fills it once, and owners call refresh after each run to show the new report.
 */
package com.welvitro.ready.security.log;

import com.eviware.soapui.model.testsuite.TestStepResult;
import com.eviware.soapui.reporting.ModelItemReport;
import com.eviware.soapui.security.SecurityTest;
import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;

import javax.swing.JTextArea;

/**
 * The log of a security test: the request results of its latest run.
 */
public class ConnectedSecurityTest extends JTextArea
{
	private final SecurityTest securityTest;

	@Inject
	public ConnectedSecurityTest( @Assisted SecurityTest securityTest )
	{
		super( 10, 40 );
		this.securityTest = securityTest;
		setEditable( false );
		refresh();
	}

	public void refresh()
	{
		ModelItemReport report = securityTest.getModelItemReport();
		// With no report, the builder starts with the notice and the loop is skipped. With a
		// report, it starts empty and gets one line per result: step name, status, then the
		// messages joined by "; ".
		StringBuilder text = new StringBuilder( report == null ? "Not run yet" : "" );
		if( report != null )
			for( TestStepResult result : report.getResults() )
				text.append( result.getTestStep().getName() ).append( ": " ).append( result.getStatus() ).append( ' ' )
						.append( String.join( "; ", result.getMessages() ) ).append( '\n' );
		// setText replaces the whole text, so repeated refreshes never pile up old lines.
		setText( text.toString() );
	}
}
