package com.eviware.loadui.cmd;

import java.util.Map;

/**
 * What the load test runner applies to a load test before it runs it, as the command line gives it.
 */
public interface LoadUITestParams
{
	/**
	 * UNKNOWN is a value of its own, so users of this enum must handle it alongside PDF and HTML.
	 */
	enum ReportFormat
	{
		PDF, HTML, UNKNOWN;

		public static ReportFormat getDefault()
		{
			return PDF;
		}
	}

	String getLoadTestName();

	/**
	 * Agent name to the scenarios it runs; null for all scenarios.
	 */
	Map<String, String[]> getAgents();

	Boolean getLocal();

	String getEnvironment();

	String getUsers();

	/**
	 * Time, Samples and Failures limits in this order.
	 */
	String[] getLimits();

	String getAbort();

	String getReportsDirectory();

	ReportFormat getReportsFormat();

	/**
	 * Labels of the chart groups to report; empty for all.
	 */
	String[] getStatisticsPages();

	/**
	 * The command line has no option for it, so statistics reports go without the summary.
	 */
	default boolean getStatisticsSummary()
	{
		return false;
	}

	String[] getRawDataExport();

	String[] getSystemProperties();

	String[] getGlobalProperties();

	String[] getProjectProperties();
}
