/* Stand-in for the host's action that discovers the REST APIs a client calls; its tool is not part of this build. */
package com.eviware.soapui.actions;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class DiscoverRestApisProAction extends OutsideToolAction<WsdlProject>
{
	public DiscoverRestApisProAction()
	{
		super( "DiscoverRestApisProAction", "Discover REST APIs", "the API discovery proxy" );
	}
}
