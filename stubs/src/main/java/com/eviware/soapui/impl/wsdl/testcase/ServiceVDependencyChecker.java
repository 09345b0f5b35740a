/* Stand-in for the host's check of what depends on the virtualization engine, which is not part of this build: there is no state to set up. */
package com.eviware.soapui.impl.wsdl.testcase;

public class ServiceVDependencyChecker
{
	public static void initializeModuleState()
	{
	}
}
