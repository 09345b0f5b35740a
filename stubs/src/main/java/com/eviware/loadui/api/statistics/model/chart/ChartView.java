/* Stand-in for the load engine's view of a chart group. */
package com.eviware.loadui.api.statistics.model.chart;

public interface ChartView
{
}
