/* Stand-in for the host's core of the full product. The settings password is accepted but settings files are plain here. */
package com.eviware.soapui;

import com.google.inject.Injector;

public class SoapUIProCore extends StandaloneSoapUICore
{
	private static SoapUIProCore instance;

	public SoapUIProCore( Injector injector, boolean headless, String settingsFile )
	{
		this( injector, headless, settingsFile, null );
	}

	public SoapUIProCore( Injector injector, boolean headless, String settingsFile, String settingsPassword )
	{
		super( injector, settingsFile );
		instance = this;
	}

	public static SoapUIProCore getInstance()
	{
		return instance;
	}
}
