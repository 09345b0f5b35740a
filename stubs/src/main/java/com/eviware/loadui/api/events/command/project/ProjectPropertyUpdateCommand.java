/* Stand-in for the load engine's command that sets a property of a project item, posted on the core event bus. */
package com.eviware.loadui.api.events.command.project;

import com.eviware.loadui.api.model.ProjectItem;

public class ProjectPropertyUpdateCommand
{
	private final ProjectItem projectItem;
	private final String propertyName;
	private final Object value;

	public ProjectPropertyUpdateCommand( ProjectItem projectItem, String propertyName, Object value )
	{
		this.projectItem = projectItem;
		this.propertyName = propertyName;
		this.value = value;
	}

	public ProjectItem getProjectItem()
	{
		return projectItem;
	}

	public String getPropertyName()
	{
		return propertyName;
	}

	public Object getValue()
	{
		return value;
	}
}
