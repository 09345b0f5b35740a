/*
 * Builds a two-column table: a header row, then one row per security test that
 * SecurityTestFacade.findSecurityTests returns for the item. Each row holds the test's name and a
 * summary of its latest report, read once at construction.
 */
package com.welvitro.ready.security.view.history;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.testsuite.TestStepResult;
import com.eviware.soapui.reporting.ModelItemReport;
import com.eviware.soapui.security.SecurityTest;
import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.welvitro.ready.security.facade.SecurityTestFacade;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * The latest runs of the security tests of an item side by side.
 */
public class CompareSecurityTestView extends JPanel
{
	@Inject
	public CompareSecurityTestView( @Assisted ModelItem modelItem )
	{
		// "wrap 2" starts a new row after every second component, so each pair of adds forms one
		// row.
		super( new MigLayout( "wrap 2" ) );
		add( new JLabel( "Security test" ) );
		add( new JLabel( "Latest run" ) );
		for( SecurityTest securityTest : SecurityTestFacade.findSecurityTests( modelItem ) )
		{
			ModelItemReport report = securityTest.getModelItemReport();
			add( new JLabel( securityTest.getName() ) );
			// Only the FAILED status counts as failed: a report of 5 results, 2 of them FAILED,
			// reads "5 requests, 2 failed"; no report reads "not run".
			add( new JLabel( report == null ? "not run" : report.getResults().size() + " requests, "
					+ report.getResults().stream().filter( r -> r.getStatus() == TestStepResult.TestStepStatus.FAILED ).count()
					+ " failed" ) );
		}
	}
}
