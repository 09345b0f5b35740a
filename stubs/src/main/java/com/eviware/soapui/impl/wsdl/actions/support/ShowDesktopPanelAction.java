/* Stand-in for the host's action that shows the desktop panel of an item, here in the module whose navigator selected an item last. */
package com.eviware.soapui.impl.wsdl.actions.support;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.ready.ClassicModuleGui;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class ShowDesktopPanelAction extends AbstractSoapUIAction<ModelItem>
{
	public ShowDesktopPanelAction()
	{
		super( "ShowDesktopPanelAction", "Show Desktop Panel", "Shows the desktop panel of this item" );
	}

	public void perform( ModelItem target, Object param )
	{
		ClassicModuleGui.showDesktopPanel( target );
	}
}
