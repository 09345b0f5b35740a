package com.welvitro.ready.core.event;

/**
 * Posted when a module's view has been shown.
 */
public class ModuleDisplayedMessage
{
	/**
	 * Identifies the module by its id, not by instance.
	 */
	private final String moduleId;

	public ModuleDisplayedMessage( String moduleId )
	{
		this.moduleId = moduleId;
	}

	public String getModuleId()
	{
		return moduleId;
	}
}
