/* Stand-in for the host's project. */
package com.eviware.soapui.model.project;

import com.eviware.soapui.impl.rest.mock.RestMockService;
import com.eviware.soapui.impl.wsdl.mock.WsdlMockService;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.testsuite.TestSuite;

import java.util.List;

public interface Project extends ModelItem
{
	boolean isOpen();

	List<? extends Interface> getInterfaceList();

	int getInterfaceCount();

	List<? extends TestSuite> getTestSuiteList();

	List<WsdlMockService> getMockServiceList();

	List<RestMockService> getRestMockServiceList();

	default WsdlMockService getMockServiceByName( String name )
	{
		return getMockServiceList().stream().filter( m -> m.getName().equals( name ) ).findFirst().orElse( null );
	}

	default RestMockService getRestMockServiceByName( String name )
	{
		return getRestMockServiceList().stream().filter( m -> m.getName().equals( name ) ).findFirst().orElse( null );
	}

	void addProjectListener( ProjectListener listener );

	void removeProjectListener( ProjectListener listener );
}
