/* Stand-in for the host's listener of test case runs. */
package com.eviware.soapui.model.testsuite;

public interface TestRunListener
{
	default void beforeRun( TestCaseRunner testRunner, TestCaseRunContext runContext )
	{
	}

	default void beforeStep( TestCaseRunner testRunner, TestCaseRunContext runContext, TestStep testStep )
	{
	}

	default void afterStep( TestCaseRunner testRunner, TestCaseRunContext runContext, TestStepResult result )
	{
	}

	default void afterRun( TestCaseRunner testRunner, TestCaseRunContext runContext )
	{
	}
}
