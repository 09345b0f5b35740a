/* Stand-in for the load engine's line of a statistic in a line chart. */
package com.eviware.loadui.api.statistics.model.chart.line;

import com.eviware.loadui.api.statistics.Statistic;

public class LineSegment implements Segment
{
	private final Statistic<?> statistic;

	public LineSegment( Statistic<?> statistic )
	{
		this.statistic = statistic;
	}

	public Statistic<?> getStatistic()
	{
		return statistic;
	}
}
