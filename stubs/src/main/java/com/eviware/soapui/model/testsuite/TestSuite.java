/* Stand-in for the host's test suite. */
package com.eviware.soapui.model.testsuite;

import com.eviware.soapui.model.ModelItem;

import java.util.List;

public interface TestSuite extends ModelItem
{
	List<? extends TestCase> getTestCaseList();

	void addTestSuiteListener( TestSuiteListener listener );

	void removeTestSuiteListener( TestSuiteListener listener );
}
