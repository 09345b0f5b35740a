/* Stand-in for the host's mock service listener. */
package com.eviware.soapui.model.mock;

public interface MockServiceListener
{
	default void mockOperationAdded( MockOperation operation )
	{
	}

	default void mockOperationRemoved( MockOperation operation )
	{
	}

	default void mockResponseAdded( MockResponse response )
	{
	}

	default void mockResponseRemoved( MockResponse response )
	{
	}
}
