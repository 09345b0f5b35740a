/* Stand-in for the load engine's remote agent: another machine, which a stand-in agent never reaches. */
package com.eviware.loadui.api.model;

public class AgentItem
{
	private final String label;

	public AgentItem( String label )
	{
		this.label = label;
	}

	public String getLabel()
	{
		return label;
	}

	/**
	 * Remote agents are other machines: none is ever connected here.
	 */
	public boolean isReady()
	{
		return false;
	}
}
