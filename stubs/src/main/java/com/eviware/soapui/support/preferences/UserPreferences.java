/* Stand-in for the host's user preferences: which modules are enabled, kept in java.util.prefs (every module is enabled until the user disables it). */
package com.eviware.soapui.support.preferences;

import com.welvitro.ready.core.ReadyApiPaths;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class UserPreferences
{
	private final Preferences modules;

	public UserPreferences()
	{
		ReadyApiPaths.readyApiDataDir();
		modules = Preferences.userNodeForPackage( UserPreferences.class ).node( "modules" );
	}

	public boolean isModuleEnabled( String moduleId )
	{
		return modules.getBoolean( moduleId, true );
	}

	public void enableModule( String moduleId )
	{
		setModuleEnabled( moduleId, true );
	}

	public void setModuleEnabled( String moduleId, boolean enabled )
	{
		modules.putBoolean( moduleId, enabled );
		try
		{
			modules.flush();
		}
		catch( BackingStoreException e )
		{
			throw new IllegalStateException( "Could not store the module preference", e );
		}
	}
}
