/* Stand-in for the host's statistics of one kind of test of an API. */
package com.eviware.soapui.ui;

public class TestStatistics
{
	private final int allCount;

	public TestStatistics( int allCount )
	{
		this.allCount = allCount;
	}

	public int getAllCount()
	{
		return allCount;
	}
}
