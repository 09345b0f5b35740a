package com.eviware.loadui.cmd;

import com.eviware.loadui.api.execution.TestRunner;
import com.eviware.loadui.impl.factory.LoadUIModelItemFactory;
import com.google.inject.Inject;

/**
 * The load test runner under the name the command line asks for.
 */
public class LoadUITestCmdLineRunner extends LoadUITestRunner
{
	/**
	 * Guice builds it with the same two dependencies. All behaviour comes from LoadUITestRunner.
	 */
	@Inject
	public LoadUITestCmdLineRunner( TestRunner testRunner, LoadUIModelItemFactory modelItemFactory )
	{
		super( testRunner, modelItemFactory );
	}
}
