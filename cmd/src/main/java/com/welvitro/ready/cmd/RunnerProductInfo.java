/*
 * ProductInfo for the command-line runner whose name is a static value set through setRunnerName
 * and shared by every instance; getName returns null until it is set, and other product details
 * are inherited from ReadyApiProductInfo.
 */
package com.welvitro.ready.cmd;

import com.google.inject.Inject;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.analytics.ReadyApiProductInfo;

public class RunnerProductInfo extends ReadyApiProductInfo {

	private static String runnerName;

	public static void setRunnerName( String productName )
	{
		RunnerProductInfo.runnerName = productName;
	}

	@Inject
	public RunnerProductInfo( LicenseManagerServiceFactory licenseManagerServiceFactory )
	{
		super( licenseManagerServiceFactory );
	}

	public String getName() {
		return runnerName;
	} 

}
