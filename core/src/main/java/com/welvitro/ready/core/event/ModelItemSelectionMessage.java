package com.welvitro.ready.core.event;

import com.eviware.soapui.model.ModelItem;

/**
 * Posted when a model item is selected, e.g. in a navigator.
 */
public class ModelItemSelectionMessage
{
	private final ModelItem itemSelected;
	private final Object source;

	public ModelItemSelectionMessage( ModelItem itemSelected, Object source )
	{
		this.itemSelected = itemSelected;
		this.source = source;
	}

	public ModelItem getItemSelected()
	{
		return itemSelected;
	}

	public Object getSource()
	{
		return source;
	}
}
