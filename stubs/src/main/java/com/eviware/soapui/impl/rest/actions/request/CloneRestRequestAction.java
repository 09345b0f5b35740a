/* Stand-in for the host's action that clones a REST request in its method. */
package com.eviware.soapui.impl.rest.actions.request;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.wsdl.actions.request.CloneRequestAction;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class CloneRestRequestAction extends AbstractSoapUIAction<RestRequest>
{
	public CloneRestRequestAction()
	{
		super( "CloneRestRequestAction", "Clone Request", "Clones this request" );
	}

	public void perform( RestRequest request, Object param )
	{
		String name = UISupport.prompt( "Specify the name of the clone", getName(), "Copy of " + request.getName() );
		if( StringUtils.hasContent( name ) )
			CloneRequestAction.copy( request, ( ( RestMethod )request.getParent() ).addNewRequest( name ) );
	}
}
