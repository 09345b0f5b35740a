/* Stand-in for the host's static access to the running core of the full product. */
package com.eviware.soapui;

public class SoapUIPro
{
	public static SoapUIProCore getSoapUIProCore()
	{
		return SoapUIProCore.getInstance();
	}
}
