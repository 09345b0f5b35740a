/* Stand-in for the analytics library; it sends nothing anywhere. */
package com.welvitro.analytics;

public class AnalyticsManager
{
	public enum Category
	{
		SECURITY
	}
}
