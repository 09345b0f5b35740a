/* Stand-in for the host's interface (API definition) of a project. */
package com.eviware.soapui.model.iface;

import com.eviware.soapui.model.ModelItem;

public interface Interface extends ModelItem
{
	String getInterfaceType();

	String getDefinition();

	void addInterfaceListener( InterfaceListener listener );

	void removeInterfaceListener( InterfaceListener listener );
}
