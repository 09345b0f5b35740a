/* Stand-in for the host's Guice module of its user interface; the stand-ins' dialogs and views come from UISupport and the modules, so it binds nothing. */
package com.eviware.soapui;

import com.google.inject.AbstractModule;

public class SoapUIProUserInterfaceModule extends AbstractModule
{
	@Override
	protected void configure()
	{
	}
}
