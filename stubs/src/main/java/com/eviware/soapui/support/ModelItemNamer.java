/* Stand-in for the host's namer of new items: the base name with the first number that no sibling has. */
package com.eviware.soapui.support;

import com.eviware.soapui.model.ModelItem;

import java.util.List;

public class ModelItemNamer
{
	public static String createName( String base, List<? extends ModelItem> siblings )
	{
		for( int i = 1;; i++ )
		{
			String name = base + " " + i;
			if( siblings.stream().noneMatch( item -> name.equals( item.getName() ) ) )
				return name;
		}
	}
}
