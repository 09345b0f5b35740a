/* Stand-in for the host's action that exports the definition of an interface; its tool is not part of this build. */
package com.eviware.soapui.impl.wsdl.actions.iface;

import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class ExportDefinitionAction extends OutsideToolAction<Interface>
{
	public ExportDefinitionAction()
	{
		super( "ExportDefinitionAction", "Export Definition", "the definition exporter" );
	}
}
