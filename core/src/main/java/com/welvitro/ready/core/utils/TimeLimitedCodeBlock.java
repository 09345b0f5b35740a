package com.welvitro.ready.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs code on another thread and gives up waiting for it after a time.
 */
public class TimeLimitedCodeBlock
{
	/**
	 * Throws an ExecutionException when the code fails, or a TimeoutException (and interrupts the
	 * code) when the time is up.
	 */
	public static void runWithTimeout( Runnable runnable, long timeout, TimeUnit timeUnit ) throws Exception
	{
		ExecutorService executor = Executors.newSingleThreadExecutor( r -> {
			Thread thread = new Thread( r, "TimeLimitedCodeBlock" );
			// A daemon thread, so code that ignores the interrupt cannot keep the JVM alive after
			// a timeout.
			thread.setDaemon( true );
			return thread;
		} );
		Future<?> future = executor.submit( runnable );
		// Lets the thread end once the task finishes. The submitted task still runs.
		executor.shutdown();
		try
		{
			future.get( timeout, timeUnit );
		}
		catch( TimeoutException e )
		{
			future.cancel( true );
			throw e;
		}
	}
}
