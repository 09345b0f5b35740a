/* Stand-in for the host's action that imports a WSDL into a project; its tool is not part of this build. */
package com.eviware.soapui.impl.wsdl.actions.project;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class AddWsdlAction extends OutsideToolAction<WsdlProject>
{
	public AddWsdlAction()
	{
		super( "AddWsdlAction", "Add WSDL", "the WSDL importer" );
	}
}
