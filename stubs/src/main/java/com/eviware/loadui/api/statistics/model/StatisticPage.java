/* Stand-in for the load engine's statistic page: its chart groups. */
package com.eviware.loadui.api.statistics.model;

import java.util.List;

public class StatisticPage
{
	private final String label;
	private final List<ChartGroup> children;

	public StatisticPage( String label, List<ChartGroup> children )
	{
		this.label = label;
		this.children = children;
	}

	public String getLabel()
	{
		return label;
	}

	public List<ChartGroup> getChildren()
	{
		return children;
	}
}
