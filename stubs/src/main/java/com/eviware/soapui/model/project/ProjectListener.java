/* Stand-in for the host's project listener. */
package com.eviware.soapui.model.project;

import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.mock.MockService;
import com.eviware.soapui.model.testsuite.TestSuite;

public interface ProjectListener
{
	default void interfaceAdded( Interface iface )
	{
	}

	default void interfaceRemoved( Interface iface )
	{
	}

	default void testSuiteAdded( TestSuite testSuite )
	{
	}

	default void testSuiteRemoved( TestSuite testSuite )
	{
	}

	default void mockServiceAdded( MockService mockService )
	{
	}

	default void mockServiceRemoved( MockService mockService )
	{
	}
}
