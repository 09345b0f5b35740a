/* Stand-in for the host's holder of named properties. */
package com.eviware.soapui.model.testsuite;

import java.util.List;

public interface TestPropertyHolder
{
	List<TestProperty> getPropertyList();

	TestProperty getProperty( String name );

	String getPropertyValue( String name );

	void setPropertyValue( String name, String value );
}
