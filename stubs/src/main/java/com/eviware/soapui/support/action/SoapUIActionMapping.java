/* Stand-in for the host's entry of an action group: an action, a separator or another group. */
package com.eviware.soapui.support.action;

import com.eviware.soapui.plugins.ActionMapping;

/**
 * In the host this mapping is an interface with several implementing classes, while this stub is a
 * single class whose values are all fixed when it is built.
 */
public class SoapUIActionMapping
{
	private final ActionMapping.Type type;
	private final SoapUIAction<?> action;
	private final String actionId, groupId, name, description, keyStroke, iconPath, param;
	private final boolean toolbarAction;

	public SoapUIActionMapping( ActionMapping.Type type, SoapUIAction<?> action, String actionId, String groupId, String name,
			String description, String keyStroke, String iconPath, String param, boolean toolbarAction )
	{
		this.type = type;
		this.action = action;
		this.actionId = actionId;
		this.groupId = groupId;
		this.name = name;
		this.description = description;
		this.keyStroke = keyStroke;
		this.iconPath = iconPath;
		this.param = param;
		this.toolbarAction = toolbarAction;
	}

	public static SoapUIActionMapping separator()
	{
		return new SoapUIActionMapping( ActionMapping.Type.SEPARATOR, null, "", "", "", "", "", "", "", false );
	}

	public static SoapUIActionMapping of( SoapUIAction<?> action )
	{
		return new SoapUIActionMapping( ActionMapping.Type.ACTION, action, action.getId(), "", "", "", "", "", "", false );
	}

	public ActionMapping.Type getType()
	{
		return type;
	}

	/**
	 * Null when the mapping names its action by id only.
	 */
	public SoapUIAction<?> getAction()
	{
		return action;
	}

	public String getActionId()
	{
		return actionId;
	}

	public String getGroupId()
	{
		return groupId;
	}

	public String getName()
	{
		return name.isEmpty() && action != null ? action.getName() : name;
	}

	public String getDescription()
	{
		return description.isEmpty() && action != null ? action.getDescription() : description;
	}

	public String getKeyStroke()
	{
		return keyStroke;
	}

	public String getIconPath()
	{
		return iconPath;
	}

	public String getParam()
	{
		return param.isEmpty() ? null : param;
	}

	public boolean isToolbarAction()
	{
		return toolbarAction;
	}
}
