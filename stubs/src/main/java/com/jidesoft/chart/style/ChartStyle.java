/* Replacement for the chart library's style of a line. */
package com.jidesoft.chart.style;

import java.awt.Color;

public class ChartStyle
{
	private final Color color;
	private boolean linesVisible = true;
	private int lineWidth = 1;

	public ChartStyle( Color color )
	{
		this.color = color;
	}

	public Color getColor()
	{
		return color;
	}

	public boolean isLinesVisible()
	{
		return linesVisible;
	}

	public void setLinesVisible( boolean linesVisible )
	{
		this.linesVisible = linesVisible;
	}

	public int getLineWidth()
	{
		return lineWidth;
	}

	public void setLineWidth( int lineWidth )
	{
		this.lineWidth = lineWidth;
	}
}
