package com.welvitro.ready.core.analytics;

import com.google.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Usage analytics. Sessions are only logged at debug level; nothing is sent anywhere.
 */
@Singleton
public class ReadyApiAnalytics
{
	/**
	 * Holds no state, so its calls may come from any thread.
	 */
	private static final Logger log = LoggerFactory.getLogger( ReadyApiAnalytics.class );

	public void trackSessionStart( String product )
	{
		log.debug( "Session started: {}", product );
	}

	public void trackSessionStop( String product )
	{
		log.debug( "Session stopped: {}", product );
	}
}
