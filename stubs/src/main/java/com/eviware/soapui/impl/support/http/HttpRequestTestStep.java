/* Stand-in for the host's test step that sends an HTTP request. */
package com.eviware.soapui.impl.support.http;

import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.model.testsuite.TestStep;

public interface HttpRequestTestStep extends TestStep
{
	AbstractHttpRequest getHttpRequest();
}
