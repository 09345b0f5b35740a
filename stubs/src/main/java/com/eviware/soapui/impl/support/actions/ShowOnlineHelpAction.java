/* Stand-in for the host's action that opens an online help page; the page address is the param. */
package com.eviware.soapui.impl.support.actions;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class ShowOnlineHelpAction extends AbstractSoapUIAction<ModelItem>
{
	public ShowOnlineHelpAction()
	{
		super( "ShowOnlineHelpAction", "Online Help", "Shows online help" );
	}

	public void perform( ModelItem target, Object param )
	{
		UISupport.openURL( String.valueOf( param ) );
	}
}
