/* Stand-in for the host's HTTP request: sends itself with HttpURLConnection and tells its submit listeners. */
package com.eviware.soapui.impl.support;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Request;
import com.eviware.soapui.model.iface.SubmitContext;
import com.eviware.soapui.model.iface.SubmitListener;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.support.ModelSupport;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractHttpRequest extends AbstractModelItem implements Request
{
	private String endpoint, method, path = "", requestContent = "", username, password, domain, interfaceName;
	private final List<SubmitListener> submitListeners = new CopyOnWriteArrayList<>();

	protected AbstractHttpRequest( ModelItem parent, String name, String method )
	{
		super( parent, name );
		this.method = method;
		AbstractInterface<?> iface = getInterface();
		endpoint = iface == null ? null : iface.getEndpoint();
	}

	public HttpSubmit submit( SubmitContext context, boolean async ) throws SubmitException
	{
		HttpSubmit submit = new HttpSubmit( this, context );
		if( async )
			new Thread( submit, "Submit " + getName() ).start();
		else
			submit.run();
		return submit;
	}

	/**
	 * Adds the headers of this kind of request.
	 */
	protected void prepareConnection( HttpURLConnection connection )
	{
	}

	/**
	 * The enclosing interface, or for a request of a test step the project's interface it names.
	 */
	public AbstractInterface<?> getInterface()
	{
		AbstractInterface<?> iface = ModelSupport.getAncestor( this, AbstractInterface.class );
		WsdlProject project = ModelSupport.getAncestor( this, WsdlProject.class );
		return iface != null || project == null || interfaceName == null ? iface : project.getInterfaceByName( interfaceName );
	}

	public String getInterfaceName()
	{
		return interfaceName;
	}

	public void setInterfaceName( String interfaceName )
	{
		this.interfaceName = interfaceName;
	}

	public void addSubmitListener( SubmitListener listener )
	{
		submitListeners.add( listener );
	}

	public void removeSubmitListener( SubmitListener listener )
	{
		submitListeners.remove( listener );
	}

	public List<SubmitListener> getSubmitListeners()
	{
		return submitListeners;
	}

	public String getEndpoint()
	{
		return endpoint;
	}

	public void setEndpoint( String endpoint )
	{
		this.endpoint = endpoint;
	}

	public String getMethod()
	{
		return method;
	}

	public void setMethod( String method )
	{
		this.method = method;
	}

	public String getPath()
	{
		return path;
	}

	public void setPath( String path )
	{
		this.path = path;
	}

	public String getRequestContent()
	{
		return requestContent;
	}

	public void setRequestContent( String requestContent )
	{
		this.requestContent = requestContent;
	}

	public String getUsername()
	{
		return username;
	}

	public void setUsername( String username )
	{
		this.username = username;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword( String password )
	{
		this.password = password;
	}

	public String getDomain()
	{
		return domain;
	}

	public void setDomain( String domain )
	{
		this.domain = domain;
	}
}
