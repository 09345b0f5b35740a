/* Stand-in for the host's action that adds a request to a WSDL operation, asking for its name. */
package com.eviware.soapui.impl.wsdl.actions.operation;

import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class NewRequestAction extends AbstractSoapUIAction<WsdlOperation>
{
	public NewRequestAction()
	{
		super( "NewRequestAction", "New Request", "Adds a request to this operation" );
	}

	public void perform( WsdlOperation operation, Object param )
	{
		String name = UISupport.prompt( "Specify the name of the new request", getName(), "Request "
				+ ( operation.getRequestList().size() + 1 ) );
		if( StringUtils.hasContent( name ) )
			operation.addNewRequest( name );
	}
}
