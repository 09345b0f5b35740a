/* Stand-in for the host's actions that start a wizard or tool of their own, which are not part of this build: perform says which it would start. */
package com.eviware.soapui.support.action.support;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.UISupport;

public abstract class OutsideToolAction<T extends ModelItem> extends AbstractSoapUIAction<T>
{
	private final String tool;

	protected OutsideToolAction( String id, String name, String tool )
	{
		super( id, name, "Starts " + tool );
		this.tool = tool;
	}

	public void perform( T target, Object param )
	{
		UISupport.showInfoMessage( getName() + " would start " + tool + " for [" + target.getName()
				+ "], which is not part of this build" );
	}
}
