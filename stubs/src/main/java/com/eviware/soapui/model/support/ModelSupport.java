/* Stand-in for the host's model helpers. */
package com.eviware.soapui.model.support;

import com.eviware.soapui.model.ModelItem;

public class ModelSupport
{
	public static boolean isOneOf( ModelItem item, Class<?>... types )
	{
		for( Class<?> type : types )
			if( type.isInstance( item ) )
				return true;
		return false;
	}

	/**
	 * The item itself or its nearest ancestor of the given type, or null.
	 */
	public static <T> T getAncestor( ModelItem item, Class<T> type )
	{
		for( ModelItem i = item; i != null; i = i.getParent() )
			if( type.isInstance( i ) )
				return type.cast( i );
		return null;
	}

	public static ModelItem findModelItemById( String id, ModelItem root )
	{
		if( root == null || root.getId().equals( id ) )
			return root;
		for( ModelItem child : root.getChildren() )
		{
			ModelItem found = findModelItemById( id, child );
			if( found != null )
				return found;
		}
		return null;
	}
}
