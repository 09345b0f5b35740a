/* Stand-in for the load engine's chart group of a statistic page: a labelled "Graph" or "Table" of statistics. */
package com.eviware.loadui.api.statistics.model;

import com.eviware.loadui.api.statistics.model.chart.ChartView;
import com.eviware.loadui.api.statistics.model.chart.line.LineChartView;

public class ChartGroup
{
	private final String label, groupType;
	private final LineChartView chartView;

	public ChartGroup( String label, String groupType, LineChartView chartView )
	{
		this.label = label;
		this.groupType = groupType;
		this.chartView = chartView;
	}

	public String getLabel()
	{
		return label;
	}

	public String getGroupType()
	{
		return groupType;
	}

	public ChartView getChartView()
	{
		return chartView;
	}

	/**
	 * The number of statistics shown.
	 */
	public int getChildCount()
	{
		return chartView.getSegments().size();
	}
}
