/* Stand-in for the host's WSDL operation with its requests. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Operation;
import com.eviware.soapui.model.support.AbstractModelItem;

import java.util.ArrayList;
import java.util.List;

public class WsdlOperation extends AbstractModelItem implements Operation
{
	private String action = "";
	private final List<WsdlRequest> requests = new ArrayList<>();

	public WsdlOperation( WsdlInterface iface, String name )
	{
		super( iface, name );
	}

	public WsdlInterface getInterface()
	{
		return ( WsdlInterface )getParent();
	}

	/**
	 * The SOAPAction of the operation.
	 */
	public String getAction()
	{
		return action;
	}

	public void setAction( String action )
	{
		this.action = action;
	}

	public List<WsdlRequest> getRequestList()
	{
		return requests;
	}

	@Override
	public List<? extends ModelItem> getChildren()
	{
		return requests;
	}

	public WsdlRequest addNewRequest( String name )
	{
		WsdlRequest request = new WsdlRequest( this, name );
		requests.add( request );
		getInterface().fire( l -> l.requestAdded( request ) );
		return request;
	}

	public void removeRequest( WsdlRequest request )
	{
		if( requests.remove( request ) )
			getInterface().fire( l -> l.requestRemoved( request ) );
	}
}
