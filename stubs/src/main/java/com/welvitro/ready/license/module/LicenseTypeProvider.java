/* Stand-in for the licence service's licence kind per module; no licence is ever valid, so it is always BASE. */
package com.welvitro.ready.license.module;

import com.google.inject.Inject;
import com.welvitro.ready.license.LicenseInfo;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.api.LicenseManagerService;
import com.welvitro.ready.license.protection.LicensedModule;

public class LicenseTypeProvider
{
	private final LicenseManagerServiceFactory factory;

	@Inject
	public LicenseTypeProvider( LicenseManagerServiceFactory factory )
	{
		this.factory = factory;
	}

	public ModuleLicenseType getLicenseTypeForModuleWithLicenses( LicensedModule module )
	{
		LicenseManagerService service = factory.getLicenseManagerServiceForModule( module );
		LicenseInfo info = service.isLicenseValid() ? service.getLicenseInfo() : null;
		return info == null ? ModuleLicenseType.BASE : info.getType();
	}
}
