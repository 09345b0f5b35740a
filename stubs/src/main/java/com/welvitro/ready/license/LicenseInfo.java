/* Stand-in for the details of an installed licence; the licence stand-in never has one. */
package com.welvitro.ready.license;

import com.welvitro.ready.license.module.ModuleLicenseType;

public interface LicenseInfo
{
	ModuleLicenseType getType();

	boolean isTrial();

	long getExpirationTime();
}
