/* Stand-in for the host's runnable test item. */
package com.eviware.soapui.model.testsuite;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.types.StringToObjectMap;

public interface TestRunnable extends ModelItem
{
	/**
	 * Runs on the calling thread, or on a new one when async.
	 */
	TestCaseRunner run( StringToObjectMap properties, boolean async );
}
