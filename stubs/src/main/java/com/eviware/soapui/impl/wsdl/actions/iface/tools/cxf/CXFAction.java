/* Stand-in for the host's action that runs Apache CXF wsdl2java, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.cxf;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class CXFAction extends AbstractToolsAction
{
	public CXFAction()
	{
		super( "CXFAction", "Apache CXF", "cxf", "Apache CXF wsdl2java" );
	}
}
