/* Stand-in for the host's action that generates a TestSuite for a WSDL interface; its tool is not part of this build. */
package com.eviware.soapui.impl.wsdl.actions.iface;

import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.support.action.support.OutsideToolAction;

public class GenerateWsdlTestSuiteAction extends OutsideToolAction<WsdlInterface>
{
	public GenerateWsdlTestSuiteAction()
	{
		super( "GenerateWsdlTestSuiteAction", "Generate TestSuite", "the TestSuite generator" );
	}
}
