package com.welvitro.ready.core.event;

import com.eviware.soapui.model.ModelItem;

/**
 * Posted when a model item is selected, e.g. in a navigator.
 */
public class ModelItemSelectionMessage
{
	/**
	 * Only the item is kept, so handlers cannot tell where the selection came from.
	 */
	private final ModelItem itemSelected;

	public ModelItemSelectionMessage( ModelItem itemSelected, Object source )
	{
		this.itemSelected = itemSelected;
	}

	public ModelItem getItemSelected()
	{
		return itemSelected;
	}
}
