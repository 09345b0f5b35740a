/* Stand-in for the host's mock service. */
package com.eviware.soapui.model.mock;

import com.eviware.soapui.model.ModelItem;

public interface MockService extends ModelItem
{
	void addMockServiceListener( MockServiceListener listener );

	void removeMockServiceListener( MockServiceListener listener );
}
