/* Stand-in for the host's REST resource: a path with methods and child resources. */
package com.eviware.soapui.impl.rest;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Operation;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.support.ModelSupport;

import java.util.ArrayList;
import java.util.List;

public class RestResource extends AbstractModelItem implements Operation
{
	private String path;
	private final List<RestResource> childResources = new ArrayList<>();
	private final List<RestMethod> methods = new ArrayList<>();

	public RestResource( ModelItem parent, String name, String path )
	{
		super( parent, name );
		this.path = path;
	}

	public RestService getInterface()
	{
		return ModelSupport.getAncestor( this, RestService.class );
	}

	public String getPath()
	{
		return path;
	}

	/**
	 * The paths of the parent resources and this one, joined with one "/".
	 */
	public String getFullPath()
	{
		// The service's base path is never prefixed here, unlike SoapUI, where getFullPath()
		// starts with it.
		return getParent() instanceof RestResource ? ( ( RestResource )getParent() ).getFullPath().replaceAll( "/+$", "" ) + "/"
				+ path.replaceAll( "^/+", "" ) : path;
	}

	public List<RestResource> getChildResourceList()
	{
		return childResources;
	}

	public List<RestMethod> getRestMethodList()
	{
		return methods;
	}

	@Override
	public List<? extends ModelItem> getChildren()
	{
		List<ModelItem> children = new ArrayList<>( methods );
		children.addAll( childResources );
		return children;
	}

	public RestResource addNewChildResource( String name, String path )
	{
		RestResource resource = new RestResource( this, name, path );
		childResources.add( resource );
		return getInterface().addChildResource( resource );
	}

	public void removeChildResource( RestResource resource )
	{
		if( childResources.remove( resource ) )
			getInterface().fire( l -> l.operationRemoved( resource ) );
	}

	public RestMethod addNewMethod( String name, String method )
	{
		RestMethod restMethod = new RestMethod( this, name, method );
		methods.add( restMethod );
		return restMethod;
	}

	public void removeMethod( RestMethod method )
	{
		methods.remove( method );
	}
}
