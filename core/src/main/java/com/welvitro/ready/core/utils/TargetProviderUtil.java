package com.welvitro.ready.core.utils;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.ModelSupport;

/**
 * Finds the item an action works on from the selected item.
 */
public class TargetProviderUtil
{
	/**
	 * The item itself when it has the type, else its nearest ancestor of the type, or null.
	 */
	public static <T> T getModelItemForType( ModelItem modelItem, Class<T> type )
	{
		// AbstractToolBarAction enables itself only when this gives a non-null target.
		return ModelSupport.getAncestor( modelItem, type );
	}
}
