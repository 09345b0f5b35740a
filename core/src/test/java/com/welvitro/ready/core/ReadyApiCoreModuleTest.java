/*
 * Builds an injector from ReadyApiCoreModule and checks four things about a Guice-built Listener:
 * it is registered on the static event bus, its logger field is filled, its handlers run on the
 * Swing thread, and it stops receiving messages after unregister.
 */
package com.welvitro.ready.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.welvitro.ready.core.event.ReadyApiEventHandler;
import com.welvitro.ready.core.event.bus.ReadyApiEventBus;
import com.welvitro.ready.core.logging.ReadyApiLogger;
import com.welvitro.ready.ui.swinginvoke.SwingInvoke;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import net.engio.mbassy.listener.Handler;

import org.junit.Test;
import org.slf4j.Logger;

public class ReadyApiCoreModuleTest
{
	@ReadyApiEventHandler
	public static class Listener
	{
		@ReadyApiLogger
		Logger logger;
		/**
		 * Each entry is the message plus whether handle ran on the event dispatch thread, e.g.
		 * "selected:true".
		 */
		final List<String> onSwingThread = new ArrayList<>();
		final CountDownLatch asyncDone = new CountDownLatch( 1 );

		@Handler
		@SwingInvoke
		public void handle( String message )
		{
			onSwingThread.add( message + ":" + SwingUtilities.isEventDispatchThread() );
		}

		@Handler
		@SwingInvoke( async = true )
		public void handleAsync( Integer message )
		{
			if( SwingUtilities.isEventDispatchThread() )
				asyncDone.countDown();
		}
	}

	@Test
	public void guiceBuiltHandlersAreRegisteredAndRunOnTheSwingThread() throws Exception
	{
		Injector injector = Guice.createInjector( new ReadyApiCoreModule() );
		Listener listener = injector.getInstance( Listener.class );
		// The static accessor and the injector must give the same bus, or posts would miss the
		// injected listeners.
		assertSame( ReadyApiCoreModule.getEventBus(), injector.getInstance( ReadyApiEventBus.class ) );
		assertNotNull( listener.logger );

		ReadyApiCoreModule.getEventBus().post( "selected" );
		// Checked right after post: the non-async SwingInvoke handler must have finished on the
		// Swing thread before post returned.
		assertEquals( List.of( "selected:true" ), listener.onSwingThread );
		// Autoboxed to Integer, so only handleAsync matches. It is queued on the Swing thread,
		// hence the latch wait of up to 5 seconds.
		ReadyApiCoreModule.getEventBus().post( 1 );
		assertTrue( listener.asyncDone.await( 5, TimeUnit.SECONDS ) );

		ReadyApiCoreModule.getEventBus().unregister( listener );
		ReadyApiCoreModule.getEventBus().post( "ignored" );
		// Still the single entry from before, so the unregistered listener got nothing.
		assertEquals( 1, listener.onSwingThread.size() );
	}
}
