/* Stand-in for the host's core: the settings (a settings file in the data folder by default) and the action registry. */
package com.eviware.soapui;

import com.eviware.soapui.model.settings.Settings;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.action.SoapUIActionRegistry;
import com.google.inject.Injector;
import com.welvitro.ready.core.ReadyApiPaths;

import java.io.File;
import java.io.IOException;

public abstract class SoapUICore
{
	public static final String DEFAULT_SETTINGS_FILE = "soapui-settings.xml";

	private final Injector injector;
	private final File settingsFile;
	private final Settings settings = new Settings();

	/**
	 * Reads the settings file when it exists; a null name means the default file.
	 */
	protected SoapUICore( Injector injector, String settingsFile )
	{
		this.injector = injector;
		this.settingsFile = settingsFile == null ? ReadyApiPaths.relativeToReadyApiDataDir( DEFAULT_SETTINGS_FILE ).toFile()
				: new File( settingsFile );
		try
		{
			if( this.settingsFile.exists() )
				settings.load( this.settingsFile );
		}
		catch( IOException e )
		{
			throw new IllegalStateException( "Could not read settings [" + settingsFile + "]", e );
		}
		SoapUI.setSoapUICore( this );
	}

	public Injector getInjector()
	{
		return injector;
	}

	public Settings getSettings()
	{
		return settings;
	}

	public void saveSettings() throws IOException
	{
		settings.save( settingsFile );
	}

	public SoapUIActionRegistry getActionRegistry()
	{
		return injector.getInstance( SoapUIActionRegistry.class );
	}

	public Workspace getWorkspace()
	{
		return injector.getInstance( Workspace.class );
	}
}
