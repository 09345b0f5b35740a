/* Stand-in for the host's panel that shows a message above a button for an action. */
package com.eviware.soapui.ui;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class MessageWithActionsPanel extends JPanel
{
	public MessageWithActionsPanel( String message, Action action, String actionLabel )
	{
		super( new MigLayout( "wrap" ) );
		add( new JLabel( message ) );
		JButton button = new JButton( action );
		button.setText( actionLabel );
		add( button );
	}
}
