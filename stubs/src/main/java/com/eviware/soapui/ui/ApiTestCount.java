/* Stand-in for the host's test counts of one API (interface) of a project. */
package com.eviware.soapui.ui;

public class ApiTestCount
{
	private final TestStatistics functional, load, security, virt;

	public ApiTestCount( TestStatistics functional, TestStatistics load, TestStatistics security, TestStatistics virt )
	{
		this.functional = functional;
		this.load = load;
		this.security = security;
		this.virt = virt;
	}

	public TestStatistics getFunctionalTestStatistics()
	{
		return functional;
	}

	public TestStatistics getLoadTestStatistics()
	{
		return load;
	}

	public TestStatistics getSecurityTestStatistics()
	{
		return security;
	}

	public TestStatistics getVirtTestStatistics()
	{
		return virt;
	}
}
