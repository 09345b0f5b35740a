/* Replacement for the chart library's model: the points of one line. */
package com.jidesoft.chart.model;

import org.jfree.data.xy.XYSeries;

public class DefaultChartModel
{
	private final XYSeries series = new XYSeries( "", false );

	public void addPoint( double x, double y )
	{
		series.add( x, y );
	}

	public XYSeries getSeries()
	{
		return series;
	}
}
