/* Stand-in for the licence service's product info of the program. */
package com.welvitro.ready.license.analytics;

import com.google.inject.Inject;
import com.welvitro.analytics.api.ProductInfo;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.license.LicenseManagerServiceFactory;

public class ReadyApiProductInfo implements ProductInfo
{
	@Inject
	public ReadyApiProductInfo( LicenseManagerServiceFactory licenseManagerServiceFactory )
	{
	}

	public String getName()
	{
		return ReadyApiCoreModule.READY_API_TITLE;
	}

	public String getVersion()
	{
		return ReadyApiCoreModule.READY_API_VERSION;
	}
}
