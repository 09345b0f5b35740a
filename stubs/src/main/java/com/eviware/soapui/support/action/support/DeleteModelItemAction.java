/* Stand-in for the host's actions that delete a model item once the user confirms. */
package com.eviware.soapui.support.action.support;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.UISupport;

public abstract class DeleteModelItemAction<T extends ModelItem> extends AbstractSoapUIAction<T>
{
	protected DeleteModelItemAction( String id, String name, String description )
	{
		super( id, name, description );
	}

	public void perform( T target, Object param )
	{
		if( UISupport.confirm( "Delete [" + target.getName() + "]?", getName() ) )
			delete( target );
	}

	protected abstract void delete( T target );
}
