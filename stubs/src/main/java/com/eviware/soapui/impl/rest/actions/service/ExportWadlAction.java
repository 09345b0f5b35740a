/* Stand-in for the host's action that exports the WADL of a REST service; its tool is not part of this build. */
package com.eviware.soapui.impl.rest.actions.service;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class ExportWadlAction extends OutsideToolAction<RestService>
{
	public ExportWadlAction()
	{
		super( "ExportWadlAction", "Export WADL", "the WADL exporter" );
	}
}
