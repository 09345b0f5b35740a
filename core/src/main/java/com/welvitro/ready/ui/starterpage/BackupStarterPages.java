package com.welvitro.ready.ui.starterpage;

import java.net.URL;

/**
 * The starter pages bundled with the program, shown when a module's online starter page cannot be
 * reached.
 */
public enum BackupStarterPages
{
	MAIN( "main" ), PROJECTS( "projects" ), SECURE( "secure" );

	private final String page;

	BackupStarterPages( String page )
	{
		this.page = page;
	}

	public URL getURL()
	{
		// Null when the page is not on the classpath, e.g.
		// "/starter-pages/secure-starter-page.html" for SECURE.
		return BackupStarterPages.class.getResource( "/starter-pages/" + page + "-starter-page.html" );
	}
}
