/* Stand-in for the host's action that adds a child resource to a REST resource, asking for its path. */
package com.eviware.soapui.impl.rest.actions.resource;

import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class NewRestChildResourceAction extends AbstractSoapUIAction<RestResource>
{
	public NewRestChildResourceAction()
	{
		super( "NewRestChildResourceAction", "New Child Resource", "Adds a child resource to this resource" );
	}

	public void perform( RestResource resource, Object param )
	{
		String path = UISupport.prompt( "Specify the path of the new child resource", getName(), "/" );
		if( StringUtils.hasContent( path ) )
			resource.addNewChildResource( path, path );
	}
}
