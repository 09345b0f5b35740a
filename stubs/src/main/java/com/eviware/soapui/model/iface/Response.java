/* Stand-in for the host's response of a request. */
package com.eviware.soapui.model.iface;

public class Response
{
	private final int statusCode;
	private final String content;

	public Response( int statusCode, String content )
	{
		this.statusCode = statusCode;
		this.content = content;
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public String getContentAsString()
	{
		return content;
	}
}
