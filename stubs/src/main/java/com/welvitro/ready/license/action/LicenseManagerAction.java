/* Stand-in for the licence service's licence manager: there is no licence to manage. */
package com.welvitro.ready.license.action;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;

public class LicenseManagerAction extends AbstractSoapUIAction<ModelItem>
{
	public LicenseManagerAction()
	{
		super( "LicenseManagerAction", "Licence Manager", "Shows the installed licences" );
	}

	public void perform( ModelItem target, Object param )
	{
		UISupport.showInfoMessage( "No licence is installed, and this build can install none." );
	}
}
