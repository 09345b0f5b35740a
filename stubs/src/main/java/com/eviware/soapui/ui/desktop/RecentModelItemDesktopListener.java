/* Stand-in for the host's record of a module's recently shown items (those its filter accepts), kept in the workspace settings. */
package com.eviware.soapui.ui.desktop;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.ModelSupport;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.ui.ModelItemFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class RecentModelItemDesktopListener
{
	private static final int MAX_ITEMS = 10;
	private final Workspace workspace;
	private final String key;
	private final ModelItemFilter filter;

	public RecentModelItemDesktopListener( Workspace workspace, String moduleId, ModelItemFilter filter )
	{
		this.workspace = workspace;
		this.key = key( moduleId );
		this.filter = filter;
	}

	private static String key( String moduleId )
	{
		return "RecentItems." + moduleId;
	}

	private static List<String> ids( Workspace workspace, String key )
	{
		return new ArrayList<>( Arrays.asList( workspace.getSettings().getString( key, "" ).split( "," ) ) );
	}

	/**
	 * Puts an accepted item first in the module's recent items.
	 */
	public void modelItemShown( ModelItem modelItem )
	{
		if( !filter.accepts( modelItem ) )
			return;
		List<String> ids = ids( workspace, key );
		ids.removeAll( Arrays.asList( "", modelItem.getId() ) );
		ids.add( 0, modelItem.getId() );
		workspace.getSettings().setString( key, String.join( ",", ids.subList( 0, Math.min( ids.size(), MAX_ITEMS ) ) ) );
	}

	/**
	 * The module's recent items that are still in the workspace, the latest first.
	 */
	public static List<ModelItem> getRecentItems( Workspace workspace, String moduleId )
	{
		return ids( workspace, key( moduleId ) ).stream().map( id -> ModelSupport.findModelItemById( id, workspace ) )
				.filter( Objects::nonNull ).collect( Collectors.toList() );
	}
}
