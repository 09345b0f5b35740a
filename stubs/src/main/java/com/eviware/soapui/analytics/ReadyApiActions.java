/* Stand-in for the analytics library's list of tracked user actions. */
package com.eviware.soapui.analytics;

public enum ReadyApiActions
{
	START_QUICK_NEW_SECURE_TEST_WIZARD
}
