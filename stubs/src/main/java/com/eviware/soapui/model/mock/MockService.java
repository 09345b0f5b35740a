/* Stand-in for the host's mock service. */
package com.eviware.soapui.model.mock;

import com.eviware.soapui.model.ModelItem;

import java.util.List;

public interface MockService extends ModelItem
{
	List<MockOperation> getMockOperationList();

	void addMockServiceListener( MockServiceListener listener );

	void removeMockServiceListener( MockServiceListener listener );
}
