/* Stand-in for the load engine's statistic: its values sampled during each execution. */
package com.eviware.loadui.api.statistics;

import com.eviware.loadui.api.statistics.store.Execution;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class Statistic<T extends Number>
{
	private final String name;
	private final Map<Execution, List<DataPoint<T>>> points = new ConcurrentHashMap<>();

	public Statistic( String name )
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void addPoint( Execution execution, long timestamp, T value )
	{
		points.computeIfAbsent( execution, e -> new ArrayList<>() ).add( new DataPoint<>( timestamp, value ) );
	}

	/**
	 * The execution's points from start to end (milliseconds, both included); each point is one
	 * sample, so the interval is not used.
	 */
	public Iterable<DataPoint<T>> getPeriod( long start, long end, int interval, Execution execution )
	{
		return points.getOrDefault( execution, List.of() ).stream().filter( p -> p.getTimestamp() >= start && p.getTimestamp() <= end )
				.collect( Collectors.toList() );
	}
}
