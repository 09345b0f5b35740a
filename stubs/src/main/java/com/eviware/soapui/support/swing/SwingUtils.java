/* Stand-in for the host's Swing helpers. */
package com.eviware.soapui.support.swing;

public class SwingUtils
{
	public static void exit( int status )
	{
		System.exit( status );
	}
}
