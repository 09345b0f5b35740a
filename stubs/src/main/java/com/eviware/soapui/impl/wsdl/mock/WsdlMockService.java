/* Stand-in for the host's SOAP mock service. */
package com.eviware.soapui.impl.wsdl.mock;

import com.eviware.soapui.impl.support.AbstractMockService;
import com.eviware.soapui.impl.wsdl.WsdlProject;

public class WsdlMockService extends AbstractMockService
{
	public WsdlMockService( WsdlProject project, String name )
	{
		super( project, name );
	}
}
