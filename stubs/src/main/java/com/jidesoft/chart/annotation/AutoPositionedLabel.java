/* Replacement for the chart library's axis label. */
package com.jidesoft.chart.annotation;

public class AutoPositionedLabel
{
	private final String text;

	public AutoPositionedLabel( String text )
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}
}
