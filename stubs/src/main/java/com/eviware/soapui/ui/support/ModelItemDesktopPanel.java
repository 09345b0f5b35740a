/* Stand-in for the host's base of desktop panels that show a model item. */
package com.eviware.soapui.ui.support;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.ui.desktop.DesktopPanel;

public abstract class ModelItemDesktopPanel<T extends ModelItem> implements DesktopPanel
{
	private final T modelItem;

	public ModelItemDesktopPanel( T modelItem )
	{
		this.modelItem = modelItem;
	}

	public T getModelItem()
	{
		return modelItem;
	}

	public String getTitle()
	{
		return modelItem.getName();
	}

	public boolean onClose( boolean canCancel )
	{
		return true;
	}
}
