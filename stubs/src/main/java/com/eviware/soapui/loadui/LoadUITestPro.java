/* Stand-in for the host's load test of a project: target test case, virtual users and limits (0 is no limit). */
package com.eviware.soapui.loadui;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.load.LoadTestModelItem;
import com.eviware.soapui.model.support.AbstractModelItem;

public class LoadUITestPro extends AbstractModelItem implements LoadTestModelItem
{
	private String testSuiteName, testCaseName;
	private int users = 1;
	private long timeLimit, sampleLimit, failureLimit;

	public LoadUITestPro( WsdlProject project, String name )
	{
		super( project, name );
	}

	public String getTestSuiteName()
	{
		return testSuiteName;
	}

	public void setTestSuiteName( String testSuiteName )
	{
		this.testSuiteName = testSuiteName;
	}

	public String getTestCaseName()
	{
		return testCaseName;
	}

	public void setTestCaseName( String testCaseName )
	{
		this.testCaseName = testCaseName;
	}

	public int getUsers()
	{
		return users;
	}

	public void setUsers( int users )
	{
		this.users = users;
	}

	public long getTimeLimit()
	{
		return timeLimit;
	}

	public void setTimeLimit( long timeLimit )
	{
		this.timeLimit = timeLimit;
	}

	public long getSampleLimit()
	{
		return sampleLimit;
	}

	public void setSampleLimit( long sampleLimit )
	{
		this.sampleLimit = sampleLimit;
	}

	public long getFailureLimit()
	{
		return failureLimit;
	}

	public void setFailureLimit( long failureLimit )
	{
		this.failureLimit = failureLimit;
	}
}
