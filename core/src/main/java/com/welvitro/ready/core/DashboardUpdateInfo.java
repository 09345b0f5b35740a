package com.welvitro.ready.core;

/**
 * An update of the dashboard's tiles: a jar in the data folder's "dashboard" folder.
 */
public class DashboardUpdateInfo
{
	/**
	 * The version is the file name between "dashboard-tiles-" and ".jar", e.g.
	 * dashboard-tiles-abc.jar gives "abc".
	 */
	private final String fileName;
	private final String dashboardTilesVersion;

	public DashboardUpdateInfo( String fileName, String dashboardTilesVersion )
	{
		this.fileName = fileName;
		this.dashboardTilesVersion = dashboardTilesVersion;
	}

	public String getFileName()
	{
		return fileName;
	}

	public String getDashboardTilesVersion()
	{
		return dashboardTilesVersion;
	}
}
