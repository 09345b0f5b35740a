/* Stand-in for the host's load test of a test case. */
package com.eviware.soapui.model.testsuite;

import com.eviware.soapui.model.ModelItem;

public interface LoadTest extends ModelItem
{
}
