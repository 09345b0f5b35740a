/* Stand-in for the host's action that runs Axis2 WSDL2Code, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.axis2;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class Axis2WSDL2CodeAction extends AbstractToolsAction
{
	public Axis2WSDL2CodeAction()
	{
		super( "Axis2WSDL2CodeAction", "Axis 2 Artifacts", "axis2", "Axis2 WSDL2Code" );
	}
}
