/* Stand-in for the host's action that clones a REST resource, with its methods and child resources. */
package com.eviware.soapui.impl.rest.actions.resource;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.rest.actions.method.CloneRestMethodAction;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class CloneRestResourceAction extends AbstractSoapUIAction<RestResource>
{
	public CloneRestResourceAction()
	{
		super( "CloneRestResourceAction", "Clone Resource", "Clones this resource" );
	}

	public void perform( RestResource resource, Object param )
	{
		String name = UISupport.prompt( "Specify the name of the clone", getName(), "Copy of " + resource.getName() );
		if( !StringUtils.hasContent( name ) )
			return;
		copy( resource, resource.getParent() instanceof RestResource ? ( ( RestResource )resource.getParent() ).addNewChildResource(
				name, resource.getPath() ) : ( ( RestService )resource.getParent() ).addNewResource( name, resource.getPath() ) );
	}

	private static void copy( RestResource from, RestResource to )
	{
		for( RestMethod method : from.getRestMethodList() )
			CloneRestMethodAction.copy( method, to, method.getName() );
		for( RestResource child : from.getChildResourceList() )
			copy( child, to.addNewChildResource( child.getName(), child.getPath() ) );
	}
}
