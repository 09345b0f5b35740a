/* Stand-in for the host's test suite; its listeners also hear about the test steps and security tests of its cases. */
package com.eviware.soapui.impl.wsdl;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.testsuite.TestSuite;
import com.eviware.soapui.model.testsuite.TestSuiteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class WsdlTestSuite extends AbstractModelItem implements TestSuite
{
	private final List<WsdlTestCase> testCases = new ArrayList<>();
	private final List<TestSuiteListener> listeners = new CopyOnWriteArrayList<>();

	public WsdlTestSuite( WsdlProject project, String name )
	{
		super( project, name );
	}

	public List<WsdlTestCase> getTestCaseList()
	{
		return testCases;
	}

	@Override
	public List<? extends ModelItem> getChildren()
	{
		return testCases;
	}

	public WsdlTestCase getTestCaseByName( String name )
	{
		return testCases.stream().filter( c -> c.getName().equals( name ) ).findFirst().orElse( null );
	}

	public WsdlTestCase addNewTestCase( String name )
	{
		WsdlTestCase testCase = new WsdlTestCasePro( this, name );
		testCases.add( testCase );
		fire( l -> l.testCaseAdded( testCase ) );
		return testCase;
	}

	public void removeTestCase( WsdlTestCase testCase )
	{
		if( testCases.remove( testCase ) )
			fire( l -> l.testCaseRemoved( testCase ) );
	}

	public void addTestSuiteListener( TestSuiteListener listener )
	{
		listeners.add( listener );
	}

	public void removeTestSuiteListener( TestSuiteListener listener )
	{
		listeners.remove( listener );
	}

	public void fire( Consumer<TestSuiteListener> event )
	{
		listeners.forEach( event );
	}
}
