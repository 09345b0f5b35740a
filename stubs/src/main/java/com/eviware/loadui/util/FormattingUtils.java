/* Stand-in for the load engine's formatting of times and file names. */
package com.eviware.loadui.util;

public class FormattingUtils
{
	/**
	 * Seconds as hh:mm:ss.
	 */
	public static String formatTime( long seconds )
	{
		return String.format( "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60 );
	}

	/**
	 * The name with each character that a file name may not hold replaced by '_'.
	 */
	public static String formatFileName( String name )
	{
		return name.replaceAll( "[\\\\/:*?\"<>|]", "_" );
	}
}
