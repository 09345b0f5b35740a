/* Stand-in for the host's Swing progress dialog: a modal dialog shows while the worker runs on its own thread; headless, the worker runs in place. */
package com.eviware.x.impl.swing;

import com.eviware.soapui.support.UISupport;
import com.eviware.x.dialogs.Worker;
import com.eviware.x.dialogs.XProgressDialog;
import com.eviware.x.dialogs.XProgressMonitor;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class SwingProgressDialog implements XProgressDialog, XProgressMonitor
{
	private final String title, text;
	private final boolean canCancel;
	private JDialog dialog;

	public SwingProgressDialog( String title, String text, boolean canCancel )
	{
		this.title = title;
		this.text = text;
		this.canCancel = canCancel;
	}

	/**
	 * Call it on the Swing thread: it returns when the dialog is hidden, by the worker's finished or
	 * onCancel.
	 */
	public void run( Worker worker )
	{
		if( UISupport.isHeadless() )
		{
			worker.construct( this );
			worker.finished();
			return;
		}
		dialog = new JDialog( UISupport.getMainFrame(), title, true );
		JPanel panel = new JPanel( new BorderLayout( 8, 8 ) );
		panel.setBorder( BorderFactory.createEmptyBorder( 12, 12, 12, 12 ) );
		panel.add( new JLabel( text ), BorderLayout.NORTH );
		JProgressBar bar = new JProgressBar();
		// The bar stays indeterminate, since this stub's monitor has no methods; SoapUI's dialog
		// takes a length, and workers report their steps through the monitor's setProgress.
		bar.setIndeterminate( true );
		panel.add( bar );
		if( canCancel )
		{
			JButton cancel = new JButton( "Cancel" );
			cancel.addActionListener( e -> worker.onCancel() );
			panel.add( cancel, BorderLayout.SOUTH );
		}
		dialog.setContentPane( panel );
		dialog.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );
		dialog.addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				if( canCancel )
					worker.onCancel();
			}
		} );
		dialog.pack();
		dialog.setLocationRelativeTo( dialog.getOwner() );
		Thread thread = new Thread( () -> {
			try
			{
				worker.construct( this );
			}
			finally
			{
				SwingUtilities.invokeLater( worker::finished );
			}
		}, title );
		thread.setDaemon( true );
		thread.start();
		dialog.setVisible( true );
	}

	public void setVisible( boolean visible )
	{
		if( dialog != null )
			dialog.setVisible( visible );
	}
}
