/* Stand-in for the load engine's statistic page: its chart groups. */
package com.eviware.loadui.api.statistics.model;

import java.util.List;

public class StatisticPage
{
	private final List<ChartGroup> children;

	public StatisticPage( List<ChartGroup> children )
	{
		this.children = children;
	}

	public List<ChartGroup> getChildren()
	{
		return children;
	}
}
