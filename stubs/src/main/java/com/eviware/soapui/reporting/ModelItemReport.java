/* Stand-in for the host's report of a model item: it records the step results of the test case runs below the item from its creation on. */
package com.eviware.soapui.reporting;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.testsuite.TestCaseRunContext;
import com.eviware.soapui.model.testsuite.TestCaseRunner;
import com.eviware.soapui.model.testsuite.TestRunListener;
import com.eviware.soapui.model.testsuite.TestStepResult;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelItemReport implements TestRunListener
{
	private final ModelItem modelItem;
	private final List<TestStepResult> results = new ArrayList<>();

	protected ModelItemReport( ModelItem modelItem, List<? extends WsdlTestCase> testCases )
	{
		this.modelItem = modelItem;
		testCases.forEach( testCase -> testCase.addTestRunListener( this ) );
	}

	public ModelItem getModelItem()
	{
		return modelItem;
	}

	public List<TestStepResult> getResults()
	{
		return results;
	}

	@Override
	public void afterStep( TestCaseRunner testRunner, TestCaseRunContext runContext, TestStepResult result )
	{
		results.add( result );
	}
}
