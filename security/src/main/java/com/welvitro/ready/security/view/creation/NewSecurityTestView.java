/*
 * Builds a one-column form for creating a security test. A combo box offers the project's test
 * cases from NewSecurityTestAction.testCasesOf. When showDetails is set, a label below it lists
 * the requests of the selected test case. Create passes the selection to SecurityTestCreator.
 */
package com.welvitro.ready.security.view.creation;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.security.SecurityTestCreator;
import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.welvitro.ready.security.actions.NewSecurityTestAction;

import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Creates a security test for the test case picked among the project's; with showDetails it lists
 * the requests of the picked test case.
 */
public class NewSecurityTestView extends JPanel
{
	@Inject
	public NewSecurityTestView( @Assisted Project project, @Assisted boolean showDetails, SecurityTestCreator creator )
	{
		super( new MigLayout( "wrap" ) );
		// The combo box's model selects the first test case when the list is not empty, so there
		// is a selection from the start.
		JComboBox<WsdlTestCase> testCases = new JComboBox<>( NewSecurityTestAction.testCasesOf( project ).toArray(
				new WsdlTestCase[0] ) );
		add( new JLabel( "TestCase to scan" ) );
		add( testCases );
		if( showDetails )
		{
			JLabel details = new JLabel();
			// The selection is null only when the project has no test cases, which leaves the
			// label empty; otherwise steps "Call Pets" and "Call Orders" give "Requests: Call
			// Pets, Call Orders".
			Runnable showRequests = () -> details.setText( testCases.getSelectedItem() == null ? "" : "Requests: "
					+ ( ( WsdlTestCase )testCases.getSelectedItem() ).getTestStepList().stream().map( s -> s.getName() )
							.collect( Collectors.joining( ", " ) ) );
			// The action listener runs on each new selection so the label follows it; the direct
			// call that follows fills the label for the initial selection.
			testCases.addActionListener( e -> showRequests.run() );
			showRequests.run();
			add( details );
		}
		JButton create = new JButton( "Create" );
		// Disabled when there are no test cases, so Create cannot be pressed with nothing to pass
		// to the creator.
		create.setEnabled( testCases.getItemCount() > 0 );
		create.addActionListener( e -> creator.createSecurityTest( ( WsdlTestCase )testCases.getSelectedItem() ) );
		add( create );
	}
}
