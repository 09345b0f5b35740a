/* Stand-in for the licence service: it always refuses, no licence is ever valid. */
package com.welvitro.ready.license;

import com.google.inject.Singleton;
import com.welvitro.ready.license.api.LicenseManagerService;
import com.welvitro.ready.license.protection.LicensedModule;

@Singleton
public class LicenseManagerServiceFactory
{
	private static final LicenseManagerServiceFactory instance = new LicenseManagerServiceFactory();

	public static LicenseManagerServiceFactory getInstance()
	{
		return instance;
	}

	public static boolean isValidSoapUIProLicensePresent()
	{
		return instance.getLicenseManagerServiceForModule( LicensedModule.SoapUIPro ).isLicenseValid();
	}

	public LicenseManagerService getLicenseManagerServiceForModule( LicensedModule module )
	{
		return new LicenseManagerService( module );
	}
}
