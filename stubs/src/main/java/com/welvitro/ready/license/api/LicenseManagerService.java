/* Stand-in for the licence service of one module: it holds no licence and accepts none. */
package com.welvitro.ready.license.api;

import com.welvitro.ready.license.LicenseInfo;
import com.welvitro.ready.license.protection.LicensedModule;

import java.io.File;

public class LicenseManagerService
{
	private final LicensedModule module;

	public LicenseManagerService( LicensedModule module )
	{
		this.module = module;
	}

	public boolean isLicenseValid()
	{
		return false;
	}

	public LicenseInfo getLicenseInfo()
	{
		return null;
	}

	public void promptForLicenseInHeadlessMode()
	{
		System.out.println( "No licence is installed for " + module + "; this build holds none and cannot get one." );
	}

	public boolean installLicenseFile( File file )
	{
		System.out.println( "The licence file [" + file + "] was not installed: this build accepts no licence." );
		return false;
	}
}
