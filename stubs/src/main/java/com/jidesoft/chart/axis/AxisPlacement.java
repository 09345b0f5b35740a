/* Replacement for the chart library's axis side: leading is left, trailing right. */
package com.jidesoft.chart.axis;

public enum AxisPlacement
{
	LEADING, TRAILING
}
