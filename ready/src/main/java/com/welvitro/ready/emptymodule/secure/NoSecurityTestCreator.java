/*
 * Security test creator that creates nothing: it ignores the given test case and asks the user,
 * through EmptyModules, to enable the security module.
 */
package com.welvitro.ready.emptymodule.secure;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.security.SecurityTestCreator;
import com.welvitro.ready.emptymodule.EmptyModules;
import com.welvitro.ready.security.SecurityModule;

public class NoSecurityTestCreator implements SecurityTestCreator
{
	@Override
	public void createSecurityTest( WsdlTestCase wtc )
	{
		EmptyModules.promptToEnableModule( SecurityModule.MODULE_LABEL, SecurityModule.ID );
	}

}
