/* Stand-in for the host's action that adds a resource to a REST service, asking for its path. */
package com.eviware.soapui.impl.rest.actions.service;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class NewRestResourceAction extends AbstractSoapUIAction<RestService>
{
	public NewRestResourceAction()
	{
		super( "NewRestResourceAction", "New Resource", "Adds a resource to this REST service" );
	}

	public void perform( RestService service, Object param )
	{
		String path = UISupport.prompt( "Specify the path of the new resource", getName(), "/" );
		if( StringUtils.hasContent( path ) )
			service.addNewResource( path, path );
	}
}
