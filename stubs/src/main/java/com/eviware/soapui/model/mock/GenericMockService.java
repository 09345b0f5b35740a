/* Stand-in for the host's runnable mock service; the virtualization engine that would serve it is not part of this build. */
package com.eviware.soapui.model.mock;

public interface GenericMockService extends MockService
{
	default void start() throws Exception
	{
		throw new UnsupportedOperationException( "Mock services are run by the virtualization engine, which is not part of this build" );
	}
}
