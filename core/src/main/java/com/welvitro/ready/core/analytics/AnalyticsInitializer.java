package com.welvitro.ready.core.analytics;

import com.google.inject.Inject;
import com.welvitro.analytics.api.ProductInfo;

/**
 * Starts the analytics session of the running product when the injector is built.
 */
public class AnalyticsInitializer
{
	/**
	 * The work happens in the constructor, so a session start is logged once for each instance the
	 * injector creates.
	 */
	@Inject
	public AnalyticsInitializer( ReadyApiAnalytics analytics, ProductInfo productInfo )
	{
		analytics.trackSessionStart( productInfo.getName() );
	}
}
