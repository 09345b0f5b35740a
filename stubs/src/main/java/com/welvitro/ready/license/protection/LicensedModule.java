/* Stand-in for the licence service's list of licensed products. */
package com.welvitro.ready.license.protection;

public enum LicensedModule
{
	SoapUIPro, Secure, ServiceV, loadUI;

	public static LicensedModule[] getReadyApiLicensedModules()
	{
		return values();
	}
}
