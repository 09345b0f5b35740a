/* Stand-in for the host's actions that run an outside code generator or tool on an interface; none of those tools is installed here, so perform says which it would start. */
package com.eviware.soapui.impl.wsdl.actions.iface.tools.support;

import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public abstract class AbstractToolsAction extends AbstractSoapUIAction<Interface>
{
	private final String toolKey, toolName;

	protected AbstractToolsAction( String id, String name, String toolKey, String toolName )
	{
		super( id, name, "Runs " + toolName + " on the interface" );
		this.toolKey = toolKey;
		this.toolName = toolName;
	}

	/**
	 * The short name the tool runner knows the tool by, e.g. "axis2".
	 */
	public String getToolKey()
	{
		return toolKey;
	}

	public void perform( Interface iface, Object param )
	{
		UISupport.showInfoMessage( getName() + " would start " + toolName + " for interface [" + iface.getName() + "]"
				+ ( iface.getDefinition() == null ? "" : " (" + iface.getDefinition() + ")" ) + ", but " + toolName
				+ " is not installed here" );
	}
}
