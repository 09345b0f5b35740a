/* Stand-in for the host's test step. */
package com.eviware.soapui.model.testsuite;

import com.eviware.soapui.model.ModelItem;

public interface TestStep extends ModelItem
{
	TestCase getTestCase();

	TestStepResult run( TestCaseRunner runner, TestCaseRunContext context );
}
