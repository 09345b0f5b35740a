package com.welvitro.ready.core;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Optional;

/**
 * Finds the newest update of the dashboard's tiles: a jar named dashboard-tiles-&lt;version&gt;.jar in
 * the data folder's "dashboard" folder.
 */
public class DashboardUpdater
{
	private static final String PREFIX = "dashboard-tiles-", SUFFIX = ".jar";

	public Optional<DashboardUpdateInfo> getUpdateInfo()
	{
		// listFiles returns null when the "dashboard" folder is missing or unreadable. Only the
		// data folder itself is created, not this subfolder.
		File[] jars = ReadyApiPaths.relativeToReadyApiDataDir( "dashboard" ).toFile()
				.listFiles( ( dir, name ) -> name.startsWith( PREFIX ) && name.endsWith( SUFFIX ) );
		// The newest file by modification time wins, not the highest version. A file named
		// "dashboard-tiles-.jar" yields an empty version.
		return Optional.ofNullable( jars ).flatMap( files -> Arrays.stream( files ).max( Comparator.comparingLong( File::lastModified ) ) )
				.map( file -> new DashboardUpdateInfo( file.getName(),
						file.getName().substring( PREFIX.length(), file.getName().length() - SUFFIX.length() ) ) );
	}
}
