/* Stand-in for the host's WSDL interface. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.impl.support.AbstractInterface;

public class WsdlInterface extends AbstractInterface<WsdlOperation>
{
	public WsdlInterface( WsdlProject project, String name )
	{
		super( project, name );
	}

	public String getInterfaceType()
	{
		return "wsdl";
	}

	public WsdlOperation addNewOperation( String name )
	{
		return addOperation( new WsdlOperation( this, name ) );
	}
}
