/* Stand-in for the host's static access to the running core and its workspace. */
package com.eviware.soapui;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.settings.Settings;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.monitor.TestMonitor;
import com.eviware.soapui.ready.ClassicModulePanel;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.SoapUIActionRegistry;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.eviware.soapui.ui.desktop.SoapUIDesktop;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


import org.apache.log4j.Logger;

public class SoapUI
{
	public static final Logger log = Logger.getLogger( SoapUI.class );
	private static final ExecutorService threadPool = Executors.newCachedThreadPool( r -> {
		Thread thread = new Thread( r, "SoapUI pool" );
		thread.setDaemon( true );
		return thread;
	} );
	private static SoapUICore soapUICore;

	public static SoapUICore getSoapUICore()
	{
		return soapUICore;
	}

	public static void setSoapUICore( SoapUICore core )
	{
		soapUICore = core;
	}

	public static Settings getSettings()
	{
		return soapUICore.getSettings();
	}

	public static Workspace getWorkspace()
	{
		return soapUICore.getWorkspace();
	}

	public static SoapUIActionRegistry getActionRegistry()
	{
		return soapUICore.getActionRegistry();
	}

	public static TestMonitor getTestMonitor()
	{
		return soapUICore.getInjector().getInstance( TestMonitor.class );
	}

	/**
	 * The desktop of the module shown in the main window, or null.
	 */
	public static SoapUIDesktop getDesktop()
	{
		return UISupport.getMainFrame() == null ? null : findDesktop( UISupport.getMainFrame().getContentPane() );
	}

	private static SoapUIDesktop findDesktop( Component component )
	{
		if( component instanceof ClassicModulePanel && component.isShowing() )
			return ( ( ClassicModulePanel )component ).getDesktop();
		for( Component child : component instanceof Container ? ( ( Container )component ).getComponents() : new Component[0] )
		{
			SoapUIDesktop desktop = findDesktop( child );
			if( desktop != null )
				return desktop;
		}
		return null;
	}

	/**
	 * The icons of the main window: a blank placeholder.
	 */
	public static List<Image> getFrameIcons()
	{
		return Collections.singletonList( new BufferedImage( 16, 16, BufferedImage.TYPE_INT_ARGB ) );
	}

	public static ExecutorService getThreadPool()
	{
		return threadPool;
	}

	/**
	 * Opens the search page of the community forum.
	 */
	public static class SearchForumAction extends AbstractSoapUIAction<ModelItem>
	{
		public SearchForumAction()
		{
			super( "SearchForumAction", "Search Forum", "Searches the community forum" );
		}

		public void perform( ModelItem target, Object param )
		{
			UISupport.openURL( "https://community.vendor.example/search" );
		}
	}
}
