/* Stand-in for the host's action that clones a SOAP request in its operation. */
package com.eviware.soapui.impl.wsdl.actions.request;

import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class CloneRequestAction extends AbstractSoapUIAction<WsdlRequest>
{
	public CloneRequestAction()
	{
		super( "CloneRequestAction", "Clone Request", "Clones this request" );
	}

	public void perform( WsdlRequest request, Object param )
	{
		String name = UISupport.prompt( "Specify the name of the clone", getName(), "Copy of " + request.getName() );
		// Only the fields that copy sets reach the clone here, unlike SoapUI, whose own clone
		// copies the request's whole configuration.
		if( StringUtils.hasContent( name ) )
			copy( request, request.getOperation().addNewRequest( name ) );
	}

	/**
	 * Copies what is sent: endpoint, method, path, content and credentials.
	 */
	public static <T extends AbstractHttpRequest> T copy( AbstractHttpRequest from, T to )
	{
		to.setEndpoint( from.getEndpoint() );
		to.setMethod( from.getMethod() );
		to.setPath( from.getPath() );
		to.setRequestContent( from.getRequestContent() );
		to.setUsername( from.getUsername() );
		to.setPassword( from.getPassword() );
		to.setDomain( from.getDomain() );
		if( from instanceof WsdlRequest && to instanceof WsdlRequest )
			( ( WsdlRequest )to ).setWssPasswordType( ( ( WsdlRequest )from ).getWssPasswordType() );
		return to;
	}
}
