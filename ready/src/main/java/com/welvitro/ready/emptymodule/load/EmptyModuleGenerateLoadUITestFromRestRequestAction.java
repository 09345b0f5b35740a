/*
 * Action registered for RestRequest targets that generates no load test. When performed it ignores
 * the request and the parameter and only asks the user, through EmptyModules, to enable the LoadUI
 * module.
 */
package com.welvitro.ready.emptymodule.load;

import com.eviware.loadui.ui.LoadUIUIModule;
import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.plugins.ActionConfiguration;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.welvitro.ready.emptymodule.EmptyModules;

@ActionConfiguration( targetType = RestRequest.class )
public class EmptyModuleGenerateLoadUITestFromRestRequestAction extends AbstractSoapUIAction<RestRequest>
{

	
	public EmptyModuleGenerateLoadUITestFromRestRequestAction()
	{
		// The id and shown name differ from those of the WSDL request variant of this action.
		super( "GenerateLoadTestFromRestRequestAction", "Generate LoadUITest", "Generate LoadUITest from this REST Request" );
	}
	
	@Override
	public void perform( RestRequest request, Object param )
	{
		EmptyModules.promptToEnableModule( LoadUIUIModule.MODULE_LABEL, LoadUIUIModule.ID );
	}

}
