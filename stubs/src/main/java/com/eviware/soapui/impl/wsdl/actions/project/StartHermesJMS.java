/* Stand-in for the host's action that starts HermesJMS for a project; its tool is not part of this build. */
package com.eviware.soapui.impl.wsdl.actions.project;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class StartHermesJMS extends OutsideToolAction<WsdlProject>
{
	public StartHermesJMS()
	{
		super( "StartHermesJMS", "Launch HermesJMS", "HermesJMS" );
	}
}
