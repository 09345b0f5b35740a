/* Stand-in for the host's Swing dialogs. */
package com.eviware.x.impl.swing;

import com.eviware.x.dialogs.XDialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public class SwingDialogs implements XDialogs
{
	private final Component parent;

	public SwingDialogs( Component parent )
	{
		this.parent = parent;
	}

	public void showErrorMessage( String message )
	{
		JOptionPane.showMessageDialog( parent, message, "Error", JOptionPane.ERROR_MESSAGE );
	}

	public void showInfoMessage( String message, String title )
	{
		JOptionPane.showMessageDialog( parent, message, title, JOptionPane.INFORMATION_MESSAGE );
	}

	public boolean confirm( String question, String title )
	{
		return JOptionPane.showConfirmDialog( parent, question, title, JOptionPane.YES_NO_OPTION ) == JOptionPane.YES_OPTION;
	}

	public int chooseOption( String message, String title, String... options )
	{
		return JOptionPane.showOptionDialog( parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
				options, options[0] );
	}

	public String prompt( String question, String title, String value )
	{
		return ( String )JOptionPane.showInputDialog( parent, question, title, JOptionPane.QUESTION_MESSAGE, null, null, value );
	}

	@SuppressWarnings( "unchecked" )
	public <T> T selectItem( String question, String title, T[] items, T value )
	{
		return ( T )JOptionPane.showInputDialog( parent, question, title, JOptionPane.QUESTION_MESSAGE, null, items, value );
	}
}
