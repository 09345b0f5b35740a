/* Stand-in for the host's action that imports a WADL into a project; its tool is not part of this build. */
package com.eviware.soapui.impl.wsdl.actions.project;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class AddWadlAction extends OutsideToolAction<WsdlProject>
{
	public AddWadlAction()
	{
		super( "AddWadlAction", "Add WADL", "the WADL importer" );
	}
}
