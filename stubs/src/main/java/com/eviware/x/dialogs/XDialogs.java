/* Stand-in for the host's dialogs, shown in Swing or, when headless, on the console. */
package com.eviware.x.dialogs;

public interface XDialogs
{
	void showErrorMessage( String message );

	void showInfoMessage( String message, String title );

	boolean confirm( String question, String title );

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
