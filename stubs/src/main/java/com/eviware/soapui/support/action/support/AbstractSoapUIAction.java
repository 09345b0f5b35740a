/* Stand-in for the host's base of actions. */
package com.eviware.soapui.support.action.support;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.action.SoapUIAction;

public abstract class AbstractSoapUIAction<T extends ModelItem> implements SoapUIAction<T>
{
	private final String id;
	private String name;
	private final String description;

	protected AbstractSoapUIAction( String id, String name, String description )
	{
		this.id = id;
		this.name = name;
		this.description = description;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * Whether the licence the action needs is there; an action of a licensed module overrides it.
	 */
	public boolean isLicenseValid()
	{
		return true;
	}
}
