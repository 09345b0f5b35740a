/* Stand-in for the host's base of mock services (model items only: nothing serves them here). */
package com.eviware.soapui.impl.support;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.mock.GenericMockService;
import com.eviware.soapui.model.mock.MockOperation;
import com.eviware.soapui.model.mock.MockServiceListener;
import com.eviware.soapui.model.support.AbstractModelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public abstract class AbstractMockService extends AbstractModelItem implements GenericMockService
{
	private int port = 8080;
	private String path = "/";
	private final List<MockOperation> operations = new ArrayList<>();
	private final List<MockServiceListener> listeners = new CopyOnWriteArrayList<>();

	protected AbstractMockService( WsdlProject project, String name )
	{
		super( project, name );
	}

	public WsdlProject getProject()
	{
		return ( WsdlProject )getParent();
	}

	public int getPort()
	{
		return port;
	}

	public void setPort( int port )
	{
		this.port = port;
	}

	public String getPath()
	{
		return path;
	}

	public void setPath( String path )
	{
		this.path = path;
	}

	public List<MockOperation> getMockOperationList()
	{
		return operations;
	}

	@Override
	public List<? extends ModelItem> getChildren()
	{
		return operations;
	}

	public MockOperation addNewMockOperation( String name )
	{
		MockOperation operation = new MockOperation( this, name );
		operations.add( operation );
		fire( l -> l.mockOperationAdded( operation ) );
		return operation;
	}

	public void removeMockOperation( MockOperation operation )
	{
		if( operations.remove( operation ) )
			fire( l -> l.mockOperationRemoved( operation ) );
	}

	public void addMockServiceListener( MockServiceListener listener )
	{
		listeners.add( listener );
	}

	public void removeMockServiceListener( MockServiceListener listener )
	{
		listeners.remove( listener );
	}

	public void fire( Consumer<MockServiceListener> event )
	{
		listeners.forEach( event );
	}
}
