/* Stand-in for the host's runnable mock service. */
package com.eviware.soapui.model.mock;

public interface GenericMockService extends MockService
{
	void start() throws Exception;
}
