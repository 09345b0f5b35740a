/* Stand-in for the load engine's counter: a real count kept by a load test run. */
package com.eviware.loadui.api.counter;

import java.util.concurrent.atomic.AtomicLong;

public class Counter
{
	private final AtomicLong value = new AtomicLong();

	public long get()
	{
		return value.get();
	}

	public long getValue()
	{
		return value.get();
	}

	public void set( long value )
	{
		this.value.set( value );
	}

	public long increment( long delta )
	{
		return value.addAndGet( delta );
	}
}
