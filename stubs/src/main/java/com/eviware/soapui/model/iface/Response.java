/* Stand-in for the host's response of a request. */
package com.eviware.soapui.model.iface;

import java.util.List;
import java.util.Map;

public class Response
{
	private final int statusCode;
	private final String content;
	private final Map<String, List<String>> headers;
	private final long timeTaken;

	public Response( int statusCode, String content, Map<String, List<String>> headers, long timeTaken )
	{
		this.statusCode = statusCode;
		this.content = content;
		this.headers = headers;
		this.timeTaken = timeTaken;
	}

	public int getStatusCode()
	{
		return statusCode;
	}

	public String getContentAsString()
	{
		return content;
	}

	public Map<String, List<String>> getHeaders()
	{
		return headers;
	}

	public long getTimeTaken()
	{
		return timeTaken;
	}
}
