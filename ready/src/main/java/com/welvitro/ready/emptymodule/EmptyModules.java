/*
 * Asks the user to turn on a tool module. promptToEnableModule first reads the user's preferences.
 * If the module is already enabled there, only a restart is pending, so the user is just asked to
 * restart. Otherwise the user is asked to enable it, the choice is saved to preferences, and a
 * restart prompt follows.
 */
package com.welvitro.ready.emptymodule;

import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.preferences.UserPreferences;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.messages.RestartRequestedMessage;

public class EmptyModules
{
	public static void promptToEnableModule( String moduleLabel, String moduleId )
	{
		String title = "Enable " + moduleLabel;
		UserPreferences preferences = new UserPreferences();
		if( preferences.isModuleEnabled( moduleId ) )
		{
			promptRestart( moduleLabel, title );
		}
		else
		{
			promptEnable( moduleLabel, moduleId, title, preferences );
		}
	}

	private static void promptEnable( String moduleLabel, String moduleId, String title, UserPreferences preferences )
	{
		String message = String.format( "The %s tool is not enabled. Enable now?", moduleLabel );
		if( UISupport.confirm( message, title ) )
		{
			preferences.enableModule( moduleId );

			UISupport.promptForRestart( title );
		}
	}

	private static void promptRestart( String moduleLabel, String title )
	{
		String message = String
				.format( "The %s tool was enabled, but a restart is required for the changes to take effect.\nDo you want to restart now?",
						moduleLabel );
		// A yes here posts a restart request on the core event bus, where promptEnable instead
		// calls UISupport.promptForRestart.
		if( UISupport.confirm( message, "Restart Ready! API" ) )
		{
			ReadyApiCoreModule.getEventBus().post( new RestartRequestedMessage( title ) );
		}
	}

}
