/* Stand-in for the load engine's value of a statistic at a time (milliseconds from the start of the run). */
package com.eviware.loadui.api.statistics;

public class DataPoint<T extends Number>
{
	private final long timestamp;
	private final T value;

	public DataPoint( long timestamp, T value )
	{
		this.timestamp = timestamp;
		this.value = value;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	public T getValue()
	{
		return value;
	}
}
