/* Stand-in for the host's toolbar action that opens the Auth Manager (the authorization profiles of a project), which is not part of this build. */
package com.eviware.soapui.ready.actions;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.ui.actions.toolbar.AbstractToolBarAction;

public class AuthManagerAction extends AbstractToolBarAction<WsdlProject>
{
	public AuthManagerAction()
	{
		super( "Auth Manager", "Configure Authorization profiles", WsdlProject.class );
	}

	public void perform( WsdlProject project, Object param )
	{
		UISupport.showInfoMessage( "Auth Manager would open the authorization profiles of [" + project.getName()
				+ "], which is not part of this build" );
	}
}
