package com.welvitro.ready.dashboard;

/**
 * Whether the dashboard (the starter page module) is installed and collects data.
 */
public enum DashboardMode
{
	/**
	 * Each constant's name() is its text form, so renaming one changes valueOf results.
	 */
	ENABLED, DATA_COLLECTION_DISABLED, DASHBOARD_MODULE_DISABLED
}
