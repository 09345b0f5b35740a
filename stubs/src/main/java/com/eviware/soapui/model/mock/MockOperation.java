/* Stand-in for the host's mock operation of a mock service. */
package com.eviware.soapui.model.mock;

import com.eviware.soapui.impl.support.AbstractMockService;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.AbstractModelItem;

import java.util.ArrayList;
import java.util.List;

public class MockOperation extends AbstractModelItem
{
	private final List<MockResponse> responses = new ArrayList<>();

	public MockOperation( AbstractMockService mockService, String name )
	{
		super( mockService, name );
	}

	public AbstractMockService getMockService()
	{
		return ( AbstractMockService )getParent();
	}

	public List<MockResponse> getMockResponseList()
	{
		return responses;
	}

	@Override
	public List<? extends ModelItem> getChildren()
	{
		return responses;
	}

	public MockResponse addNewMockResponse( String name )
	{
		MockResponse response = new MockResponse( this, name );
		responses.add( response );
		getMockService().fire( l -> l.mockResponseAdded( response ) );
		return response;
	}

	public void removeMockResponse( MockResponse response )
	{
		if( responses.remove( response ) )
			getMockService().fire( l -> l.mockResponseRemoved( response ) );
	}
}
