/* Stand-in for the host's signal that the user cancelled an operation. */
package com.eviware.soapui.support;

public class CancelException extends RuntimeException
{
}
