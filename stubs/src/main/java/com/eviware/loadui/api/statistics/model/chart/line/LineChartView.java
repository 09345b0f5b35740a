/* Stand-in for the load engine's line chart: one line segment a statistic. */
package com.eviware.loadui.api.statistics.model.chart.line;

import com.eviware.loadui.api.statistics.Statistic;
import com.eviware.loadui.api.statistics.model.chart.ChartView;

import java.util.List;
import java.util.stream.Collectors;

public class LineChartView implements ChartView
{
	private final List<LineSegment> segments;

	public LineChartView( List<? extends Statistic<?>> statistics )
	{
		segments = statistics.stream().map( LineSegment::new ).collect( Collectors.toList() );
	}

	public List<LineSegment> getSegments()
	{
		return segments;
	}
}
