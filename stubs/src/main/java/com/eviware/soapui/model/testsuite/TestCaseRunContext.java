/* Stand-in for the host's context of a test case run. */
package com.eviware.soapui.model.testsuite;

import com.eviware.soapui.model.iface.SubmitContext;

public interface TestCaseRunContext extends SubmitContext
{
}
