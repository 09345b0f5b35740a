/* Stand-in for the host's dialogs, shown in Swing or, when headless, on the console. */
package com.eviware.x.dialogs;

import com.eviware.x.impl.swing.SwingProgressDialog;

import java.util.Arrays;

public interface XDialogs
{
	void showErrorMessage( String message );

	void showInfoMessage( String message, String title );

	boolean confirm( String question, String title );

	/**
	 * The index of the option the user chooses, or -1 when none is chosen; without a display
	 * nobody answers, so the question is printed.
	 */
	default int chooseOption( String message, String title, String... options )
	{
		System.out.println( title + ": " + message + " " + Arrays.toString( options ) + " [none]" );
		return -1;
	}

	default XProgressDialog createProgressDialog( String label, int length, String initialValue, boolean canCancel )
	{
		return new SwingProgressDialog( label, initialValue, canCancel );
	}

	/**
	 * The text the user gives, proposing value; null when cancelled.
	 */
	default String prompt( String question, String title, String value )
	{
		return null;
	}

	/**
	 * The item the user picks, proposing value; null when cancelled.
	 */
	default <T> T selectItem( String question, String title, T[] items, T value )
	{
		return null;
	}
}
