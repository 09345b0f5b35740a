/* Stand-in for the host's action that runs HermesJMS, which is not installed here. */
package com.eviware.soapui.actions;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class StartHermesJMSButtonAction extends AbstractToolsAction
{
	public StartHermesJMSButtonAction()
	{
		super( "StartHermesJMSButtonAction", "Launch HermesJMS", "hermesjms", "HermesJMS" );
	}
}
