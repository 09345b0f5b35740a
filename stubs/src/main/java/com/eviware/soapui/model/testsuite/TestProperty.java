/* Stand-in for the host's named property. */
package com.eviware.soapui.model.testsuite;

/**
 * A class in this stub; SoapUI's TestProperty is an interface.
 */
public class TestProperty
{
	private final String name;
	private String value;

	public TestProperty( String name, String value )
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue( String value )
	{
		this.value = value;
	}
}
