/* Stand-in for the load engine's stored execution: one run of a load test, as long as its samples reach. */
package com.eviware.loadui.api.statistics.store;

public class Execution
{
	private final String label;
	private volatile long length;
	private volatile String summaryReport;

	public Execution( String label )
	{
		this.label = label;
	}

	public String getLabel()
	{
		return label;
	}

	/**
	 * Milliseconds up to the last sample.
	 */
	public long getLength()
	{
		return length;
	}

	public void setLength( long length )
	{
		this.length = length;
	}

	/**
	 * The final counts of the run, once it is completed.
	 */
	public String getSummaryReport()
	{
		return summaryReport;
	}

	public void setSummaryReport( String summaryReport )
	{
		this.summaryReport = summaryReport;
	}
}
