/* Stand-in for the host's holder of named properties. */
package com.eviware.soapui.model.testsuite;

public interface TestPropertyHolder
{
	String getPropertyValue( String name );

	void setPropertyValue( String name, String value );
}
