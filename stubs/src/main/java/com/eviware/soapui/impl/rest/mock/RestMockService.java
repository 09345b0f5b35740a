/* Stand-in for the host's REST mock service. */
package com.eviware.soapui.impl.rest.mock;

import com.eviware.soapui.impl.support.AbstractMockService;
import com.eviware.soapui.impl.wsdl.WsdlProject;

public class RestMockService extends AbstractMockService
{
	public RestMockService( WsdlProject project, String name )
	{
		super( project, name );
	}
}
