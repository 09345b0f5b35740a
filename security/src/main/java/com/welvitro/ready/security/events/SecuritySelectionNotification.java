package com.welvitro.ready.security.events;

import com.eviware.soapui.model.ModelItem;

/**
 * Posted when the security module shows the inspector of an item.
 */
public class SecuritySelectionNotification
{
	private final ModelItem source;
	private final String parentId;

	/**
	 * Both values are stored as given; neither is checked for null.
	 */
	public SecuritySelectionNotification( ModelItem source, String parentId )
	{
		this.source = source;
		this.parentId = parentId;
	}

	public ModelItem getSource()
	{
		return source;
	}

	public String getParentId()
	{
		return parentId;
	}
}
