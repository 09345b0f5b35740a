/* Stand-in for the host's action that documents a WSDL interface; its tool is not part of this build. */
package com.eviware.soapui.impl.wsdl.actions.iface;

import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class CreateWsdlDocumentationAction extends OutsideToolAction<WsdlInterface>
{
	public CreateWsdlDocumentationAction()
	{
		super( "CreateWsdlDocumentationAction", "Create Documentation", "the WSDL documentation generator" );
	}
}
