/*
 * Action registered for WsdlRequest targets that generates no load test. When performed it ignores
 * the request and the parameter and only asks the user, through EmptyModules, to enable the LoadUI
 * module.
 */
package com.welvitro.ready.emptymodule.load;

import com.eviware.loadui.ui.LoadUIUIModule;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.plugins.ActionConfiguration;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.welvitro.ready.emptymodule.EmptyModules;

@ActionConfiguration( targetType = WsdlRequest.class )
public class EmptyModuleGenerateLoadTestFromRequestAction extends AbstractSoapUIAction<WsdlRequest>
{
	public EmptyModuleGenerateLoadTestFromRequestAction()
	{
		// The arguments are the action id, the name shown to the user and the description.
		super( "generateLoadTestFromRequestAction", "Generate LoadUI Test", "Generate LoadUI Test from this request" );
	}

	@Override
	public void perform( WsdlRequest request, Object param )
	{
		EmptyModules.promptToEnableModule( LoadUIUIModule.MODULE_LABEL, LoadUIUIModule.ID );
	}

}
