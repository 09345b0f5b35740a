/* Stand-in for the install4j runtime: the versions an update descriptor offers. */
package com.install4j.api.update;

import java.util.List;

public class UpdateDescriptor
{
	private final List<UpdateDescriptorEntry> entries;

	UpdateDescriptor( List<UpdateDescriptorEntry> entries )
	{
		this.entries = entries;
	}

	/**
	 * The entry of the newest version, or null when the descriptor offers none.
	 */
	public UpdateDescriptorEntry getPossibleUpdateEntry()
	{
		// Ignores the installed version, which the real class checks; returns the newest entry
		// regardless.
		UpdateDescriptorEntry newest = null;
		for( UpdateDescriptorEntry entry : entries )
			if( newest == null || compare( entry.getNewVersion(), newest.getNewVersion() ) > 0 )
				newest = entry;
		return newest;
	}

	/**
	 * Compares the numbers in two versions in order, e.g. 1.10.0 is after 1.9.2.
	 */
	private static int compare( String version, String other )
	{
		String[] numbers = version.split( "\\D+" ), others = other.split( "\\D+" );
		for( int i = 0; i < Math.max( numbers.length, others.length ); i++ )
		{
			int result = Long.compare( number( numbers, i ), number( others, i ) );
			if( result != 0 )
				return result;
		}
		return 0;
	}

	private static long number( String[] numbers, int index )
	{
		return index < numbers.length && !numbers[index].isEmpty() ? Long.parseLong( numbers[index] ) : 0;
	}
}
