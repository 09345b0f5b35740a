/* Stand-in for the host's action that runs wadl2java on a REST service, which is not installed here. */
package com.eviware.soapui.impl.rest.actions.service;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class Wadl2JavaAction extends AbstractToolsAction
{
	public Wadl2JavaAction()
	{
		super( "Wadl2JavaAction", "wadl2java", "wadl2java", "wadl2java" );
	}
}
