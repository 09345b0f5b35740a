package com.welvitro.ready.core;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The installation's preferences (java.util.prefs, moved with the data folder): whether the licence
 * agreement was accepted.
 */
public class Install4JPreferences
{
	private static final String EULA_ACCEPTED = "eulaAccepted";

	private static Preferences preferences()
	{
		// Called for its side effects: it loads ReadyApiPaths, whose static block moves the
		// preferences root, and it creates the data folder, both before the first lookup.
		ReadyApiPaths.readyApiDataDir();
		return Preferences.userNodeForPackage( Install4JPreferences.class );
	}

	public static boolean isEulaAccepted()
	{
		return preferences().getBoolean( EULA_ACCEPTED, false );
	}

	public static void setEulaAccepted() throws BackingStoreException
	{
		Preferences preferences = preferences();
		preferences.putBoolean( EULA_ACCEPTED, true );
		// Writes to the backing store at once; a failure surfaces as BackingStoreException.
		preferences.flush();
	}
}
