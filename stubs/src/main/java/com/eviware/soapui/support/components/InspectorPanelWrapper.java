/* Stand-in for the host's frame of an inspector: the inspector under a close button; releasing it releases the inspector. */
package com.eviware.soapui.support.components;

import com.eviware.soapui.model.Releasable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class InspectorPanelWrapper extends JPanel implements Releasable
{
	private final JComponent inspector;

	public InspectorPanelWrapper( JComponent inspector, Runnable closeAction )
	{
		super( new BorderLayout() );
		this.inspector = inspector;
		JButton close = new JButton( "Close" );
		close.addActionListener( e -> closeAction.run() );
		JPanel top = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
		top.add( close );
		add( top, BorderLayout.NORTH );
		add( inspector, BorderLayout.CENTER );
	}

	public void release()
	{
		if( inspector instanceof Releasable )
			( ( Releasable )inspector ).release();
	}
}
