/* Replacement for the chart library's axis: its range, label and side. */
package com.jidesoft.chart.axis;

import com.jidesoft.chart.annotation.AutoPositionedLabel;

public class Axis
{
	private final double min, max;
	private AutoPositionedLabel label;
	private AxisPlacement placement = AxisPlacement.LEADING;

	protected Axis( double min, double max )
	{
		this.min = min;
		this.max = max;
	}

	public double getMin()
	{
		return min;
	}

	public double getMax()
	{
		return max;
	}

	public AutoPositionedLabel getLabel()
	{
		return label;
	}

	public void setLabel( AutoPositionedLabel label )
	{
		this.label = label;
	}

	public AxisPlacement getPlacement()
	{
		return placement;
	}

	public void setPlacement( AxisPlacement placement )
	{
		this.placement = placement;
	}
}
