/* Stand-in for the host's history of the views shown on the desktop, newest first. */
package com.eviware.soapui.ui.desktop;

import java.util.ArrayDeque;
import java.util.Deque;

public class DesktopHistory
{
	private static final DesktopHistory instance = new DesktopHistory();
	private final Deque<Object> entries = new ArrayDeque<>();

	public static DesktopHistory instance()
	{
		return instance;
	}

	public synchronized void addEntry( Object entry )
	{
		if( entry != null )
			entries.push( entry );
	}
}
