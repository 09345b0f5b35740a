/* Stand-in for the host's action that runs Axis 1.X WSDL2Java, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.axis1;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class Axis1XWSDL2JavaAction extends AbstractToolsAction
{
	public Axis1XWSDL2JavaAction()
	{
		super( "Axis1XWSDL2JavaAction", "Axis 1.X Artifacts", "axis1", "Axis 1.X WSDL2Java" );
	}
}
