/* Stand-in for the host's context of a submit. */
package com.eviware.soapui.model.iface;

import com.eviware.soapui.model.ModelItem;

public interface SubmitContext
{
	ModelItem getModelItem();

	Object getProperty( String name );

	void setProperty( String name, Object value );
}
