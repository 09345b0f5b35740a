/* Stand-in for the load engine's segment of a chart view. */
package com.eviware.loadui.api.statistics.model.chart.line;

public interface Segment
{
}
