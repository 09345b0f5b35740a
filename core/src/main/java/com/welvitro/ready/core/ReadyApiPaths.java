package com.welvitro.ready.core;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Where the program is installed and where it keeps its data. The system property
 * {@value #DATA_DIR_PROPERTY} points the data folder (and java.util.prefs) elsewhere, e.g. at a
 * temporary folder for tests and runs; {@value #HOME_DIR_PROPERTY} points the home folder.
 */
public class ReadyApiPaths
{
	public static final String DATA_DIR_PROPERTY = "readyapi.data.dir";
	public static final String HOME_DIR_PROPERTY = "readyapi.home";

	static
	{
		String dataDir = System.getProperty( DATA_DIR_PROPERTY );
		// Runs once, at class load. An explicit java.util.prefs.userRoot wins; setting the data
		// property after this class loads no longer moves the preferences.
		if( dataDir != null && System.getProperty( "java.util.prefs.userRoot" ) == null )
			System.setProperty( "java.util.prefs.userRoot", new File( dataDir, "prefs" ).getAbsolutePath() );
	}

	public static Path readyApiHomeDir()
	{
		// Falls back to the working directory.
		return Paths.get( System.getProperty( HOME_DIR_PROPERTY, System.getProperty( "user.dir" ) ) ).toAbsolutePath();
	}

	public static Path readyApiDataDir()
	{
		// Defaults to ~/.readyapi. It is created on every call, and the result of mkdirs is not
		// checked.
		Path dir = Paths.get( System.getProperty( DATA_DIR_PROPERTY, System.getProperty( "user.home" ) + File.separator
				+ ".readyapi" ) ).toAbsolutePath();
		dir.toFile().mkdirs();
		return dir;
	}

	public static Path relativeToReadyApiDataDir( String first, String... more )
	{
		// For example, "dashboard" resolves to <data>/dashboard; only the data folder itself is
		// created, not the subfolder.
		return readyApiDataDir().resolve( Paths.get( first, more ) );
	}
}
