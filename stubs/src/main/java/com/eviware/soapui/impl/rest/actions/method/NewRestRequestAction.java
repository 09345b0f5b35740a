/* Stand-in for the host's action that adds a request to a REST method, asking for its name. */
package com.eviware.soapui.impl.rest.actions.method;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class NewRestRequestAction extends AbstractSoapUIAction<RestMethod>
{
	public NewRestRequestAction()
	{
		super( "NewRestRequestAction", "New Request", "Adds a request to this method" );
	}

	public void perform( RestMethod method, Object param )
	{
		String name = UISupport.prompt( "Specify the name of the new request", getName(), "Request "
				+ ( method.getRequestList().size() + 1 ) );
		if( StringUtils.hasContent( name ) )
			method.addNewRequest( name );
	}
}
