/* Stand-in for the install4j runtime's launcher of installer applications: no updater is installed here, so there is nothing to launch. */
package com.install4j.api.launcher;

import com.eviware.soapui.support.UISupport;

import java.io.IOException;

public class ApplicationLauncher
{
	public interface Callback
	{
		void exited( int exitCode );

		void prepareShutdown();
	}

	public static void launchApplication( String applicationId, String[] arguments, boolean wait, Callback callback ) throws IOException
	{
		String message = "The updater application [" + applicationId + "] is not installed here: there is nothing to launch.";
		UISupport.showInfoMessage( message );
		throw new IOException( message );
	}
}
