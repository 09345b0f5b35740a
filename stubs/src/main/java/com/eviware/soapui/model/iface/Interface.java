/* Stand-in for the host's interface (API definition) of a project. */
package com.eviware.soapui.model.iface;

import com.eviware.soapui.model.ModelItem;

import java.util.List;

public interface Interface extends ModelItem
{
	String getInterfaceType();

	String getDefinition();

	String getEndpoint();

	List<? extends Operation> getOperationList();

	void addInterfaceListener( InterfaceListener listener );

	void removeInterfaceListener( InterfaceListener listener );
}
