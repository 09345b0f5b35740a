/* Stand-in for the host's test case: test steps run in order by a WsdlTestCaseRunner, plus security tests. */
package com.eviware.soapui.impl.wsdl.testcase;

import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.teststeps.WsdlTestStep;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.testsuite.TestCase;
import com.eviware.soapui.model.testsuite.TestRunListener;
import com.eviware.soapui.security.ProSecurityTest;
import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.types.StringToObjectMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WsdlTestCase extends AbstractModelItem implements TestCase
{
	private boolean failOnError = true;
	private final List<String> tags = new ArrayList<>();
	private final List<WsdlTestStep> testSteps = new ArrayList<>();
	private final List<SecurityTest> securityTests = new ArrayList<>();
	private final List<TestRunListener> runListeners = new CopyOnWriteArrayList<>();

	public WsdlTestCase( WsdlTestSuite testSuite, String name )
	{
		super( testSuite, name );
	}

	public WsdlTestSuite getTestSuite()
	{
		return ( WsdlTestSuite )getParent();
	}

	/**
	 * When set, the first failed step ends the run.
	 */
	public boolean isFailOnError()
	{
		return failOnError;
	}

	public void setFailOnError( boolean failOnError )
	{
		this.failOnError = failOnError;
	}

	public List<String> getTags()
	{
		return tags;
	}

	public List<WsdlTestStep> getTestStepList()
	{
		return testSteps;
	}

	@Override
	public List<? extends ModelItem> getChildren()
	{
		List<ModelItem> children = new ArrayList<>( testSteps );
		children.addAll( securityTests );
		return children;
	}

	public <T extends WsdlTestStep> T addTestStep( T testStep )
	{
		testSteps.add( testStep );
		getTestSuite().fire( l -> l.testStepAdded( testStep, testSteps.size() - 1 ) );
		return testStep;
	}

	public void removeTestStep( WsdlTestStep testStep )
	{
		int index = testSteps.indexOf( testStep );
		if( index >= 0 )
		{
			testSteps.remove( index );
			getTestSuite().fire( l -> l.testStepRemoved( testStep, index ) );
		}
	}

	public List<SecurityTest> getSecurityTestList()
	{
		return securityTests;
	}

	public SecurityTest addNewSecurityTest( String name )
	{
		SecurityTest securityTest = new ProSecurityTest( this, name );
		securityTests.add( securityTest );
		getTestSuite().fire( l -> l.securityTestAdded( securityTest ) );
		return securityTest;
	}

	public void removeSecurityTest( SecurityTest securityTest )
	{
		if( securityTests.remove( securityTest ) )
			getTestSuite().fire( l -> l.securityTestRemoved( securityTest ) );
	}

	public void addTestRunListener( TestRunListener listener )
	{
		runListeners.add( listener );
	}

	public void removeTestRunListener( TestRunListener listener )
	{
		runListeners.remove( listener );
	}

	public List<TestRunListener> getTestRunListeners()
	{
		return runListeners;
	}

	public WsdlTestCaseRunner run( StringToObjectMap properties, boolean async )
	{
		WsdlTestCaseRunner runner = new WsdlTestCaseRunner( this, properties );
		// Starts a plain new thread per run, unlike soapUI, which runs async test cases in its
		// shared thread pool.
		if( async )
			new Thread( runner, "Run " + getName() ).start();
		else
			runner.run();
		return runner;
	}
}
