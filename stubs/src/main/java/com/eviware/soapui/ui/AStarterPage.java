/* Stand-in for the host's builder of starter pages; a page gets the standard handler "browser" (opens a link in the system browser) unless it asks not to. */
package com.eviware.soapui.ui;

import com.eviware.soapui.support.UISupport;

import java.awt.Desktop;
import java.net.URI;
import java.net.URL;
import java.util.Map;

public class AStarterPage extends StarterPage
{
	private AStarterPage( String title, URL url )
	{
		this.title = title;
		this.url = url;
		javaScriptHandlers.put( "browser", new Browser() );
	}

	public static AStarterPage withTitleAndUrl( String title, URL url )
	{
		return new AStarterPage( title, url );
	}

	public AStarterPage withBackupUrl( URL backupUrl )
	{
		this.backupUrl = backupUrl;
		return this;
	}

	public AStarterPage withModuleId( String moduleId )
	{
		this.moduleId = moduleId;
		return this;
	}

	public AStarterPage withDescription( String description )
	{
		this.description = description;
		return this;
	}

	public AStarterPage withJavaScriptHandler( String name, Object handler )
	{
		javaScriptHandlers.put( name, handler );
		return this;
	}

	public AStarterPage withJavaScriptHandlers( Map<String, Object> handlers )
	{
		javaScriptHandlers.putAll( handlers );
		return this;
	}

	public AStarterPage withoutStandardJavaScriptHandlers()
	{
		javaScriptHandlers.remove( "browser" );
		return this;
	}

	public StarterPage build()
	{
		return this;
	}

	public static class Browser
	{
		public void open( String url )
		{
			try
			{
				Desktop.getDesktop().browse( new URI( url ) );
			}
			catch( Exception e )
			{
				UISupport.showInfoMessage( "Open " + url + " in your browser" );
			}
		}
	}
}
