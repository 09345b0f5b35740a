/* Stand-in for the host's mock response of a mock operation. */
package com.eviware.soapui.model.mock;

import com.eviware.soapui.model.support.AbstractModelItem;

public class MockResponse extends AbstractModelItem
{
	private int status = 200;
	private String content = "";

	public MockResponse( MockOperation operation, String name )
	{
		super( operation, name );
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus( int status )
	{
		this.status = status;
	}

	public String getContent()
	{
		return content;
	}

	public void setContent( String content )
	{
		this.content = content;
	}
}
