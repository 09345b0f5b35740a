/* Stand-in for the load engine's remote agent: another machine, which a stand-in agent never reaches. */
package com.eviware.loadui.api.model;

public class AgentItem
{
	private final String label, url;

	public AgentItem( String label, String url )
	{
		this.label = label;
		this.url = url;
	}

	public String getLabel()
	{
		return label;
	}

	public String getUrl()
	{
		return url;
	}

	/**
	 * Remote agents are other machines: none is ever connected here.
	 */
	public boolean isReady()
	{
		return false;
	}
}
