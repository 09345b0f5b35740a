/* Stand-in for the licence service's display of the licence agreement. */
package com.welvitro.ready.license.action;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.welvitro.ready.license.util.LicenseUtil;

public class ShowUserAgreementLicenseTextAction extends AbstractSoapUIAction<ModelItem>
{
	public ShowUserAgreementLicenseTextAction()
	{
		super( "ShowUserAgreementLicenseTextAction", "Licence Agreement", "Shows the licence agreement" );
	}

	public void perform( ModelItem target, Object param )
	{
		UISupport.showInfoMessage( LicenseUtil.readEULAPlainText() );
	}
}
