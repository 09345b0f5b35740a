/* Stand-in for the analytics library's action tracking: an action is only logged at debug level; nothing is sent anywhere. */
package com.eviware.soapui.analytics;

import com.welvitro.analytics.AnalyticsManager;

import org.slf4j.LoggerFactory;

public class Analytics
{
	public static void trackAction( AnalyticsManager.Category category, ReadyApiActions action )
	{
		LoggerFactory.getLogger( Analytics.class ).debug( "Action {} {}", category, action );
	}
}
