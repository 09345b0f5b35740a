/*
 * Keeps one module toolbar's items under its group id and returns them sorted by the position at
 * which each was first added.
 */
package com.welvitro.ready.ui.toolbar;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * The entries of one module toolbar, in the order they were added.
 */
public class ToolbarComponentGroup
{
	private final String toolbarGroupId;
	private final List<ToolbarItem> order = new ArrayList<>();
	/**
	 * Sorted by index in order, so add must append to order first; an item equal to an earlier one
	 * gets that earlier index and is not added to the set again.
	 */
	private final SortedSet<ToolbarItem> toolbarItems = new TreeSet<>( Comparator.comparingInt( order::indexOf ) );

	public ToolbarComponentGroup( String toolbarGroupId )
	{
		this.toolbarGroupId = toolbarGroupId;
	}

	public String getToolbarGroupId()
	{
		return toolbarGroupId;
	}

	public void add( ToolbarItem item )
	{
		order.add( item );
		toolbarItems.add( item );
	}

	public SortedSet<ToolbarItem> getToolbarItems()
	{
		return toolbarItems;
	}
}
