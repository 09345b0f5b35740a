/*
 * Action for WsdlProjectPro targets, placed after the add-test-suite action, that adds no virt.
 * Performing it ignores the target and asks the user, through EmptyModules, to enable the
 * SvpModule module.
 */
package com.welvitro.ready.emptymodule.servicev;

import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.plugins.ActionConfiguration;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.welvitro.ready.emptymodule.EmptyModules;
import com.welvitro.servicev.SvpModule;

@ActionConfiguration(targetType = WsdlProjectPro.class, afterAction="AddNewTestSuiteAction")
public class EmptyModuleAddNewVirtAction extends AbstractSoapUIAction
{

	public EmptyModuleAddNewVirtAction()
	{
		super( "AddNewVirtAction", "Add New Virt", "Add a new virt to the project" );
	}

	@Override
	public void perform( ModelItem target, Object param )
	{
		EmptyModules.promptToEnableModule( SvpModule.MODULE_LABEL, SvpModule.ID );
	}
}
