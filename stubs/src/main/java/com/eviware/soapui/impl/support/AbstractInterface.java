/* Stand-in for the host's base of WSDL interfaces and REST services. */
package com.eviware.soapui.impl.support;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.iface.InterfaceListener;
import com.eviware.soapui.model.iface.Operation;
import com.eviware.soapui.model.support.AbstractModelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public abstract class AbstractInterface<O extends AbstractModelItem & Operation> extends AbstractModelItem implements Interface
{
	private String definition, endpoint;
	private final List<O> operations = new ArrayList<>();
	private final List<InterfaceListener> listeners = new CopyOnWriteArrayList<>();

	protected AbstractInterface( WsdlProject project, String name )
	{
		super( project, name );
	}

	public WsdlProject getProject()
	{
		return ( WsdlProject )getParent();
	}

	public String getDefinition()
	{
		return definition;
	}

	public void setDefinition( String definition )
	{
		this.definition = definition;
	}

	public String getEndpoint()
	{
		return endpoint;
	}

	public void setEndpoint( String endpoint )
	{
		this.endpoint = endpoint;
	}

	public List<O> getOperationList()
	{
		return operations;
	}

	public O getOperationByName( String name )
	{
		for( O operation : operations )
			if( operation.getName().equals( name ) )
				return operation;
		return null;
	}

	@Override
	public List<? extends ModelItem> getChildren()
	{
		return operations;
	}

	protected <T extends O> T addOperation( T operation )
	{
		operations.add( operation );
		fire( l -> l.operationAdded( operation ) );
		return operation;
	}

	public void removeOperation( O operation )
	{
		if( operations.remove( operation ) )
			fire( l -> l.operationRemoved( operation ) );
	}

	public void addInterfaceListener( InterfaceListener listener )
	{
		listeners.add( listener );
	}

	public void removeInterfaceListener( InterfaceListener listener )
	{
		listeners.remove( listener );
	}

	public void fire( Consumer<InterfaceListener> event )
	{
		listeners.forEach( event );
	}
}
