/* Stand-in for the host's static access to the running core and its workspace. */
package com.eviware.soapui;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.settings.Settings;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.SoapUIActionRegistry;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SoapUI
{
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
