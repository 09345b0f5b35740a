/* Stand-in for the host's SOAP request: posts its envelope as text/xml with the operation's SOAPAction. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.ModelSupport;

import java.net.HttpURLConnection;

public class WsdlRequest extends AbstractHttpRequest
{
	private String wssPasswordType, operationName;

	public WsdlRequest( ModelItem parent, String name )
	{
		super( parent, name, "POST" );
	}

	@Override
	protected void prepareConnection( HttpURLConnection connection )
	{
		WsdlOperation operation = getOperation();
		// SOAP 1.1 headers always; SoapUI sends application/soap+xml with the action for SOAP 1.2.
		connection.setRequestProperty( "Content-Type", "text/xml;charset=UTF-8" );
		connection.setRequestProperty( "SOAPAction", "\"" + ( operation == null ? "" : operation.getAction() ) + "\"" );
	}

	/**
	 * The enclosing operation, or for a request of a test step the operation it names in its interface.
	 */
	public WsdlOperation getOperation()
	{
		WsdlOperation operation = ModelSupport.getAncestor( this, WsdlOperation.class );
		return operation != null || !( getInterface() instanceof WsdlInterface ) ? operation : ( ( WsdlInterface )getInterface() )
				.getOperationByName( operationName );
	}

	public String getOperationName()
	{
		return operationName;
	}

	public void setOperationName( String operationName )
	{
		this.operationName = operationName;
	}

	public String getWssPasswordType()
	{
		return wssPasswordType;
	}

	public void setWssPasswordType( String wssPasswordType )
	{
		this.wssPasswordType = wssPasswordType;
	}
}
