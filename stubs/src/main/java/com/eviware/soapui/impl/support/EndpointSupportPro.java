/* Stand-in for the host's lookup of a request's endpoint in a project environment. */
package com.eviware.soapui.impl.support;

import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.model.environment.Endpoint;
import com.eviware.soapui.model.environment.Environment;
import com.eviware.soapui.model.support.ModelSupport;

public class EndpointSupportPro
{
	/**
	 * The named environment's endpoint for the request's interface, or null.
	 */
	public static Endpoint getRequestEndpoint( AbstractHttpRequest request, String environmentName )
	{
		WsdlProjectPro project = ModelSupport.getAncestor( request, WsdlProjectPro.class );
		Environment environment = project == null ? null : project.getEnvironment( environmentName );
		AbstractInterface<?> iface = request.getInterface();
		return environment == null ? null : environment.getEndpoint( iface == null ? null : iface.getName() );
	}
}
