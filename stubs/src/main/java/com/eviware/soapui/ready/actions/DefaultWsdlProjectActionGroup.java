/* Stand-in for the host's base of the project action groups of the modules. */
package com.eviware.soapui.ready.actions;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

public class DefaultWsdlProjectActionGroup extends DefaultSoapUIActionGroup<WsdlProject>
{
	public DefaultWsdlProjectActionGroup( String id, String name )
	{
		super( id, name );
	}
}
