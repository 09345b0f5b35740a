/* Stand-in for the host's actions that rename a model item: they ask for the new name. */
package com.eviware.soapui.support.action.support;

import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;

public abstract class RenameModelItemAction<T extends AbstractModelItem> extends AbstractSoapUIAction<T>
{
	protected RenameModelItemAction( String id, String name, String description )
	{
		super( id, name, description );
	}

	public void perform( T target, Object param )
	{
		String name = UISupport.prompt( "Specify the new name", getName(), target.getName() );
		if( StringUtils.hasContent( name ) )
			target.setName( name.trim() );
	}
}
