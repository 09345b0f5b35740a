/* Stand-in for the host's action that refactors a WSDL interface and its requests; its tool is not part of this build. */
package com.eviware.soapui.impl.wsdl.refactoring.actions;

import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class ProUpdateInterfaceAction extends OutsideToolAction<WsdlInterface>
{
	public ProUpdateInterfaceAction()
	{
		super( "ProUpdateInterfaceAction", "Refactor Definition", "the WSDL refactoring wizard" );
	}
}
