/* Stand-in for the host's test suite of the full product. */
package com.eviware.soapui.impl.wsdl;

public class WsdlTestSuitePro extends WsdlTestSuite
{
	public WsdlTestSuitePro( WsdlProject project, String name )
	{
		super( project, name );
	}
}
