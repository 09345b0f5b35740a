/* Stand-in for the host's assertion on the response of a test step. */
package com.eviware.soapui.model.testsuite;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Response;

public interface TestAssertion extends ModelItem
{
	/**
	 * Null when the response passes, else what is wrong with it.
	 */
	String assertResponse( Response response );
}
