package com.welvitro.ready.ui;

/**
 * Activates the chart library's licence while a report is drawn. The chart classes here need no
 * licence, so there is nothing to activate.
 */
public class JideLicenseUtil
{
	/**
	 * Both methods do nothing, so calls can come in any order and any number of times.
	 */
	public static void activateLicense()
	{
	}

	public static void deactivateLicense()
	{
	}
}
