/* Stand-in for the host's checked error. */
package com.eviware.soapui.support;

public class SoapUIException extends Exception
{
	public SoapUIException( String message, Throwable cause )
	{
		super( message, cause );
	}
}
