/* Stand-in for the host's module object on a starter page: the page reloads itself through it and lists the module's recent items. */
package com.eviware.soapui.ui;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.ui.desktop.RecentModelItemDesktopListener;

import java.util.stream.Collectors;

public class ModuleStarterPageCallback
{
	public static final String CALLBACK = "moduleStarterPageCallback";
	private final Workspace workspace;
	private final String moduleId;
	private Reloadable reloadable;

	public ModuleStarterPageCallback( Workspace workspace, String moduleId )
	{
		this.workspace = workspace;
		this.moduleId = moduleId;
	}

	public void setReloadable( Reloadable reloadable )
	{
		this.reloadable = reloadable;
	}

	public void reload()
	{
		if( reloadable != null )
			reloadable.reload();
	}

	/**
	 * The names of the module's recent items, one a line.
	 */
	public String getRecentItems()
	{
		return RecentModelItemDesktopListener.getRecentItems( workspace, moduleId ).stream().map( ModelItem::getName )
				.collect( Collectors.joining( "\n" ) );
	}
}
