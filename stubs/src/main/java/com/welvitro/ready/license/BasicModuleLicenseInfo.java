/* Stand-in for the licence service's description of a module to license. */
package com.welvitro.ready.license;

import com.welvitro.ready.license.protection.LicensedModule;

public class BasicModuleLicenseInfo
{
	private final LicensedModule module;

	public BasicModuleLicenseInfo( LicensedModule module )
	{
		this.module = module;
	}

	@Override
	public String toString()
	{
		return String.valueOf( module );
	}
}
