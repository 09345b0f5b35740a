/* Stand-in for the host's MockServiceListener with nothing to do. */
package com.eviware.soapui.model.support;

import com.eviware.soapui.model.mock.MockServiceListener;

public class MockServiceListenerAdapter implements MockServiceListener
{
}
