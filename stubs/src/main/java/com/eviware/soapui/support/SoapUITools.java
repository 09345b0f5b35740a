/* Stand-in for the host's tools: opens a URL or file in the desktop's browser, or prints it when there is none. */
package com.eviware.soapui.support;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

public class SoapUITools
{
	public static void openURL( String url )
	{
		try
		{
			URI uri = url.matches( "\\w{2,}:.*" ) ? new URI( url ) : new File( url ).toURI();
			if( !UISupport.isHeadless() && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported( Desktop.Action.BROWSE ) )
				Desktop.getDesktop().browse( uri );
			else
				System.out.println( "Open " + uri + " in a browser" );
		}
		catch( Exception e )
		{
			UISupport.showErrorMessage( "Could not open [" + url + "]: " + e );
		}
	}
}
