/* Stand-in for the host's keys of the version update settings. */
package com.eviware.soapui.settings;

public interface VersionUpdateSettings
{
	String AUTO_CHECK_VERSION_UPDATE = "VersionUpdateSettings@auto-check-version-update";
}
