package com.welvitro.ready.core.event.bus;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.bus.error.IPublicationErrorHandler;

import org.slf4j.LoggerFactory;

/**
 * The program's event bus: listeners with mbassador {@code @Handler} methods get the messages posted
 * to it, synchronously on the posting thread.
 */
public class ReadyApiEventBus
{
	/**
	 * When a handler throws, the error is logged with its cause here. It does not reach the code
	 * that posted.
	 */
	private final MBassador<Object> bus = new MBassador<>( ( IPublicationErrorHandler )error -> LoggerFactory
			.getLogger( ReadyApiEventBus.class ).error( error.getMessage(), error.getCause() ) );

	public void register( Object listener )
	{
		bus.subscribe( listener );
	}

	public void unregister( Object listener )
	{
		bus.unsubscribe( listener );
	}

	public void post( Object message )
	{
		bus.publish( message );
	}
}
