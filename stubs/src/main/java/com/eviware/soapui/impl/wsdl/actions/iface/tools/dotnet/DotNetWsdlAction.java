/* Stand-in for the host's action that runs .NET wsdl.exe, which is not installed here. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.dotnet;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.AbstractToolsAction;

public class DotNetWsdlAction extends AbstractToolsAction
{
	public DotNetWsdlAction()
	{
		super( "DotNetWsdlAction", ".NET 2.0 Artifacts", "dotnet", ".NET wsdl.exe" );
	}
}
