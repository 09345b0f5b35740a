package com.welvitro.ready.core.event;

import com.eviware.soapui.model.ModelItem;

/**
 * Posted when a model item is removed from the workspace.
 */
public class ModelItemDeletionMessage
{
	private final ModelItem modelItem;

	/**
	 * The item is kept as given, without checks.
	 */
	public ModelItemDeletionMessage( ModelItem modelItem )
	{
		this.modelItem = modelItem;
	}

	public ModelItem getModelItem()
	{
		return modelItem;
	}
}
