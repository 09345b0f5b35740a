/*
 * Builds the Swing overview of a WsdlProject's security tests and shows one of three contents: a
 * closed-project panel with an open action, an empty-project message with an add action, or a list
 * of each test with its scan count beside a summary of totals. The constructor and reload() both
 * go through buildContent(), which collects the tests from every test case of every test suite and
 * then chooses the content. release() frees the PanelReloader and sets the project to null, after
 * which buildContent() would throw on the null project, so reload() must not run after release().
 */
package com.welvitro.ready.security.view;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.actions.project.OpenProjectAction;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.Releasable;
import com.eviware.soapui.model.testsuite.TestCase;
import com.eviware.soapui.model.testsuite.TestSuite;
import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.MessageSupport;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.ui.ClosedProjectOverviewPanel;
import com.eviware.soapui.ui.MessageWithActionsPanel;
import com.eviware.soapui.ui.Reloadable;
import com.welvitro.ready.security.actions.NewSecurityTestAction;
import com.welvitro.ready.ui.panel.ProjectDescriptionPanel;
import com.welvitro.ready.ui.style.GlobalStyles;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

public class SecurityOverviewPanel extends JPanel implements Releasable, Reloadable
{
	private static final MessageSupport messages = MessageSupport.getMessages( SecurityOverviewPanel.class );

	/**
	 * Built from the project and this panel as its Reloadable; it is released together with this
	 * panel in release().
	 */
	private final PanelReloader panelReloader;
	/**
	 * Not final because release() clears it.
	 */
	private WsdlProject project;
	private NewSecurityTestAction newSecurityTestAction;
	private OpenProjectAction openProjectAction;

	public SecurityOverviewPanel( WsdlProject project, NewSecurityTestAction newSecurityTestAction,
											   OpenProjectAction openProjectAction )
	{
		this.newSecurityTestAction = newSecurityTestAction;
		this.openProjectAction = openProjectAction;
		this.setLayout( GlobalStyles.growFillLayout() );
		this.project = project;

		panelReloader = new PanelReloader( project, this );

		buildContent();
	}

	private void buildContent()
	{
		// The project state is checked first: a closed project shows the closed panel even if it
		// holds tests, and the test list only decides between the empty and statistics content
		// once the project is open.
		List<SecurityTest> securityTests = findAllSecurityTestsIn( project );
		String projectDescription = project.getDescription();

		if( !project.isOpen() )
		{
			addProjectClosedPanel();
		}
		else if( securityTests.isEmpty() )
		{
			addProjectEmptyPanel();
		}
		else
		{
			addStatisticsAndDescriptionPanel( securityTests, projectDescription );
		}
	}

	private void addProjectClosedPanel()
	{
		ClosedProjectOverviewPanel closedProjectOverviewPanel =
				new ClosedProjectOverviewPanel( project, openProjectAction );
		closedProjectOverviewPanel.setBorder( BorderFactory.createEmptyBorder() );
		add( closedProjectOverviewPanel );
	}

	private void addProjectEmptyPanel()
	{
		MessageWithActionsPanel projectEmptyPanel =
				new MessageWithActionsPanel( messages.get( "SecurityOverviewPanel.Label.EmptyProject" ),
						new AddNewSecurityTestAction(), messages.get( "SecurityOverviewPanel.Label.AddSecurityTest" ) );
		projectEmptyPanel.setBorder( BorderFactory.createEmptyBorder() );
		add( projectEmptyPanel );
	}

	private void addStatisticsAndDescriptionPanel( List<SecurityTest> securityTests, String projectDescription )
	{
		final JPanel panel = new JPanel( new MigLayout() );
		// The statistics panel spans and wraps its row, so the description, added only when it is
		// neither null nor empty, lands on the row below.
		panel.add( buildStatisticsPanel( securityTests ), "growx, span, pushx, wrap" );
		if( !StringUtils.isNullOrEmpty( projectDescription ) )
		{
			panel.add( new ProjectDescriptionPanel( projectDescription ) );
		}

		// Wrapped in a scroll pane so a long test list can scroll instead of being cut off.
		final JScrollPane overviewScrollPane = new JScrollPane( panel );
		overviewScrollPane.setBorder( BorderFactory.createEmptyBorder() );
		add( overviewScrollPane );
	}

	private JPanel buildStatisticsPanel( List<SecurityTest> securityTests )
	{
		JPanel panel = new JPanel( new MigLayout( "insets 0, fill", "[grow]", "" ) );
		// The list takes 55% of the width, the separator a fixed 10 pixels and the summary 42%.
		panel.add( buildTestsListPanel( securityTests ), "w 55%" );
		panel.add( new JSeparator( SwingConstants.VERTICAL ), "grow, width 10!" );
		panel.add( buildSummaryPanel( securityTests ), "w 42%" );
		return panel;
	}

	private JPanel buildTestsListPanel( List<SecurityTest> securityTests )
	{
		JPanel panel = new JPanel( new MigLayout() );

		panel.add( UISupport.buildBigBoldLabel( messages.get( "SecurityOverviewPanel.Table.SecurityTests" ) ), "wrap" );
		panel.add( new JLabel( messages.get( "SecurityOverviewPanel.Table.Test" ) ), "push" );
		panel.add( new JLabel( messages.get( "SecurityOverviewPanel.Table.NumberOfScans" ) ), "wrap" );

		// Each test adds a label and its scan count, and "wrap" ends the row, keeping the rows
		// aligned with the two header columns above.
		for( SecurityTest securityTest : securityTests )
		{
			panel.add( new JLabel( getTestLabel( securityTest ) ), "push" );
			panel.add( new JLabel( String.valueOf( securityTest.getSecurityScanCount() ) ), "wrap" );
		}

		return panel;
	}

	private String getTestLabel( SecurityTest securityTest )
	{
		// Relies on every security test having a test case that belongs to a test suite; either
		// one being null would throw here.
		WsdlTestCase wsdlTestCase = securityTest.getTestCase();
		WsdlTestSuite wsdlTestSuite = wsdlTestCase.getTestSuite();

		// For suite "Orders", case "Login" and test "SQL" this gives "Orders - Login - SQL".
		return new StringBuilder( String.valueOf( wsdlTestSuite.getName() ) ).append( " - " ).
				append( wsdlTestCase.getName() ).append( " - " ).append( securityTest.getName() ).toString();
	}

	private JPanel buildSummaryPanel( List<SecurityTest> securityTests )
	{
		final JPanel mainPanel = new JPanel( new MigLayout( "", "[grow]", "" ) );
		final JPanel innerPanel = new JPanel( new MigLayout( "", "[grow]", "" ) );

		innerPanel.add( UISupport.buildBigBoldLabel( messages.get( "SecurityOverviewPanel.Summary" ) ), "wrap" );
		innerPanel.add( new JSeparator(), "growx, wrap" );
		innerPanel.add( new JLabel( messages.get( "SecurityOverviewPanel.Summary.SecurityTests" ) ), "split 2, growx" );
		// Shows how many security tests were found across all suites, not how many suites or cases
		// hold them.
		innerPanel.add( new JLabel( String.valueOf( securityTests.size() ) ), "wrap" );
		innerPanel.add( new JSeparator(), "growx, wrap" );
		innerPanel.add( new JLabel( messages.get( "SecurityOverviewPanel.Summary.Scans" ) ), "split 2, growx" );
		innerPanel.add( new JLabel( String.valueOf( totalScanCount( securityTests ) ) ) );

		mainPanel.add( innerPanel, "w 65%, center" );

		return mainPanel;
	}

	private List<SecurityTest> findAllSecurityTestsIn( WsdlProject project )
	{
		List<SecurityTest> tests = new ArrayList<>();

		for( TestSuite testSuite : project.getTestSuiteList() )
		{
			for( TestCase testCase : testSuite.getTestCaseList() )
			{
				tests.addAll( testCase.getSecurityTestList() );
			}
		}
		return tests;
	}

	/**
	 * Sums the scan count of every test; tests with 3 and 5 scans give 8, and an empty list gives
	 * 0.
	 */
	private int totalScanCount( List<SecurityTest> securityTests )
	{
		int totalScanCount = 0;
		for( SecurityTest securityTest : securityTests )
		{
			totalScanCount += securityTest.getSecurityScanCount();
		}
		return totalScanCount;
	}

	@Override
	public void reload()
	{
		// Clears the old content first so the rebuilt content replaces it instead of being added
		// beside it; revalidate() then lays out the new children.
		removeAll();
		buildContent();
		revalidate();
	}

	@Override
	public void release()
	{
		panelReloader.release();
		project = null;
	}

	/**
	 * As an inner class it reads the outer fields when the action fires, so it uses the project
	 * current at that moment.
	 */
	private class AddNewSecurityTestAction extends AbstractAction
	{
		AddNewSecurityTestAction()
		{
			putValue( SMALL_ICON, UISupport.createImageIcon( "/add.gif" ) );
			putValue( SHORT_DESCRIPTION, newSecurityTestAction.getDescription() );
		}

		@Override
		public void actionPerformed( ActionEvent e )
		{
			// Runs the injected NewSecurityTestAction on this panel's project, with null as the
			// second argument.
			newSecurityTestAction.perform( project, null );
		}
	}
}
