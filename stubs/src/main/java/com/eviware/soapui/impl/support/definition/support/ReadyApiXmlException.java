/* Stand-in for the host's error of a definition that cannot be read. */
package com.eviware.soapui.impl.support.definition.support;

public class ReadyApiXmlException extends Exception
{
	public ReadyApiXmlException( String message, Throwable cause )
	{
		super( message, cause );
	}
}
