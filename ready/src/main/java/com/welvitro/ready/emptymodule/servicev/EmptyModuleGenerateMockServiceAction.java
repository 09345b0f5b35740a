/*
 * Action for Interface targets that generates no virt. When performed it ignores the interface and
 * the parameter and asks the user, through EmptyModules, to enable the SvpModule module.
 */
package com.welvitro.ready.emptymodule.servicev;

import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.plugins.ActionConfiguration;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.welvitro.ready.emptymodule.EmptyModules;
import com.welvitro.servicev.SvpModule;

@ActionConfiguration(targetType = Interface.class)
public class EmptyModuleGenerateMockServiceAction extends AbstractSoapUIAction<Interface>
{

	public EmptyModuleGenerateMockServiceAction()
	{
		super( "GenerateMockServiceAction", "Generate Virt", "Generates a Virt from API" );
	}

	@Override
	public void perform( Interface iface, Object param )
	{
		EmptyModules.promptToEnableModule( SvpModule.MODULE_LABEL, SvpModule.ID );
	}

}
