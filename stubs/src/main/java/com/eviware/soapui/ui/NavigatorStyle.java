/* Stand-in for the host's kinds of module navigator. */
package com.eviware.soapui.ui;

public enum NavigatorStyle
{
	/**
	 * The workspace's projects, and under each the items the module accepts (looking through the
	 * items it leaves out).
	 */
	PROJECTS_ONLY
}
