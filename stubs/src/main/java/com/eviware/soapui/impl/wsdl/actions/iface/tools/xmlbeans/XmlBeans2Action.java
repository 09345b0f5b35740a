/* Stand-in for the host's action that runs XmlBeans scomp, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.xmlbeans;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class XmlBeans2Action extends AbstractToolsAction
{
	public XmlBeans2Action()
	{
		super( "XmlBeans2Action", "XmlBeans Classes", "xmlbeans", "XmlBeans scomp" );
	}
}
