/* Stand-in for the host's WSDL operation with its requests; a new request holds a SOAP envelope with the operation's body element. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Operation;
import com.eviware.soapui.model.support.AbstractModelItem;

import java.util.ArrayList;
import java.util.List;

public class WsdlOperation extends AbstractModelItem implements Operation
{
	private String action = "", bodyElement;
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

	/**
	 * The element a new request's SOAP body holds; by default one named after the operation.
	 */
	public void setBodyElement( String bodyElement )
	{
		this.bodyElement = bodyElement;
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
		request.setRequestContent( "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">\n   <soapenv:Header/>\n"
				+ "   <soapenv:Body>\n      " + ( bodyElement == null ? "<" + getName() + "/>" : bodyElement ) + "\n   </soapenv:Body>\n"
				+ "</soapenv:Envelope>" );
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
