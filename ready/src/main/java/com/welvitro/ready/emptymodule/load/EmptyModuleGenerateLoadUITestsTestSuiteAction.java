/*
 * Action for WsdlTestSuite targets. It sits in the WsdlTestSuiteActions group, after the test
 * runner action and before the rename action, with separators on both sides. Performing it ignores
 * the suite and only asks the user, through EmptyModules, to enable the LoadUI module.
 */
package com.welvitro.ready.emptymodule.load;

import com.eviware.loadui.ui.LoadUIUIModule;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.plugins.ActionConfiguration;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.welvitro.ready.emptymodule.EmptyModules;

@ActionConfiguration( targetType = WsdlTestSuite.class, actionGroup = "WsdlTestSuiteActions", afterAction = "TestSuiteTestRunnerAction", beforeAction = "RenameTestSuiteAction", separatorBefore = true, separatorAfter = true )
public class EmptyModuleGenerateLoadUITestsTestSuiteAction extends AbstractSoapUIAction<WsdlTestSuite>
{

	public EmptyModuleGenerateLoadUITestsTestSuiteAction()
	{
		super( "GenerateLoadUITestsTestSuiteAction", "Generate LoadUI Tests", "Select contained TestCases to run with LoadUI" );
	}

	@Override
	public void perform( WsdlTestSuite testSuite, Object param )
	{
		EmptyModules.promptToEnableModule( LoadUIUIModule.MODULE_LABEL, LoadUIUIModule.ID );
	}

}
