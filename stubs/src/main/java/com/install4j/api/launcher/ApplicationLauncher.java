/* Stand-in for the install4j runtime's launcher of installer applications: no updater is installed here, so there is nothing to launch. */
package com.install4j.api.launcher;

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
		// The callback never hears exited, as it would from the real launcher.
		throw new IOException( "The updater application [" + applicationId + "] is not installed here: there is nothing to launch." );
	}
}
