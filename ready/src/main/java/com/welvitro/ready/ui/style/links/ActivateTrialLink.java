/*
 * A JLabel styled as an underlined blue link with a hand cursor. A mouse click calls the given
 * action's perform with the workspace and parameters fixed when the link was built.
 */
package com.welvitro.ready.ui.style.links;

import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * A link that starts a trial of the module's licence through the trial action.
 */
public class ActivateTrialLink extends JLabel
{
	public ActivateTrialLink( final AbstractSoapUIAction action, final Workspace workspace, final Object parameters )
	{
		// The label's HTML text draws the underline.
		super( "<html><u>Start free trial</u></html>" );
		setForeground( new Color( 0, 102, 204 ) );
		setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		// The tooltip shows the action's own description.
		setToolTipText( action.getDescription() );
		addMouseListener( new MouseAdapter()
		{
			@Override
			public void mouseClicked( MouseEvent e )
			{
				// Only a mouse click triggers this; the label has no keyboard activation.
				action.perform( workspace, parameters );
			}
		} );
	}
}
