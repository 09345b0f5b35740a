/* Replacement for the chart library's numeric axis. */
package com.jidesoft.chart.axis;

public class NumericAxis extends Axis
{
	public NumericAxis( double min, double max )
	{
		super( min, max );
	}
}
