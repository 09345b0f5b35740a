/* Stand-in for the host's overview of a closed project, with a button that opens it. */
package com.eviware.soapui.ui;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.actions.project.OpenProjectAction;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class ClosedProjectOverviewPanel extends JPanel
{
	public ClosedProjectOverviewPanel( WsdlProject project, OpenProjectAction openProjectAction )
	{
		super( new MigLayout( "wrap" ) );
		add( new JLabel( "Project [" + project.getName() + "] is closed" ) );
		JButton open = new JButton( openProjectAction.getName() );
		open.addActionListener( e -> openProjectAction.perform( project, null ) );
		add( open );
	}
}
