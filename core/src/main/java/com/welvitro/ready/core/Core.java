package com.welvitro.ready.core;

import com.welvitro.ready.dashboard.DashboardMode;

/**
 * The program-wide state of the dashboard: its mode and the updater of its tiles.
 */
public class Core
{
	/**
	 * Volatile so a mode set on one thread is seen on others without locking. Starts as ENABLED.
	 */
	private static volatile DashboardMode dashboardMode = DashboardMode.ENABLED;
	private static final DashboardUpdater dashboardUpdater = new DashboardUpdater();

	public static DashboardMode getDashboardMode()
	{
		return dashboardMode;
	}

	public static void setDashboardMode( DashboardMode mode )
	{
		dashboardMode = mode;
	}

	/**
	 * True unless the dashboard module is disabled.
	 */
	public static boolean isDashboardEnabled()
	{
		// Every mode other than DASHBOARD_MODULE_DISABLED counts as enabled.
		return dashboardMode != DashboardMode.DASHBOARD_MODULE_DISABLED;
	}

	public static DashboardUpdater getDashboardUpdater()
	{
		return dashboardUpdater;
	}
}
