/* Stand-in for the host's TestSuiteListener with nothing to do. */
package com.eviware.soapui.model.support;

import com.eviware.soapui.model.testsuite.TestSuiteListener;

public class TestSuiteListenerAdapter implements TestSuiteListener
{
}
