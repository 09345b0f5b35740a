/* Stand-in for the host's action group: an ordered list of action mappings, filled from its @ActionGroup by the registry. */
package com.eviware.soapui.support.action.support;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.action.SoapUIActionMapping;

import java.util.ArrayList;
import java.util.List;

public class DefaultSoapUIActionGroup<T extends ModelItem>
{
	private final String id;
	private final String name;
	private String defaultActionId = "";
	private final List<SoapUIActionMapping> mappings = new ArrayList<>();

	public DefaultSoapUIActionGroup( String id, String name )
	{
		this.id = id;
		this.name = name;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getDefaultActionId()
	{
		return defaultActionId;
	}

	public void setDefaultActionId( String defaultActionId )
	{
		this.defaultActionId = defaultActionId;
	}

	public List<SoapUIActionMapping> getActionMappings()
	{
		return mappings;
	}
}
