/*
 * Stands in for a module that is not enabled. It is a Guice private module that binds nothing and
 * reports the id, label and menu position given to its constructor. It always says it is not
 * enabled and only offers a dialog saying the module is disabled. Its lifecycle methods do nothing
 * and its GUI is an EmptyModuleGui, so callers can handle it like any other module.
 */
package com.welvitro.ready.emptymodule;

import com.eviware.soapui.ready.ModuleDisabledDialog;
import com.eviware.soapui.support.UISupport;
import com.google.inject.PrivateModule;
import com.welvitro.ready.core.ScannableReadyApiModule;
import com.welvitro.ready.core.module.ModuleGui;
import com.welvitro.ready.core.module.ModuleInitializationException;
import com.welvitro.ready.core.module.ModuleType;
import com.welvitro.ready.core.module.ReadyApiModule;

@SuppressWarnings( "unchecked" )
public class EmptyModule extends PrivateModule implements ScannableReadyApiModule, ReadyApiModule
{
	private String moduleId;
	private String moduleLabel;
	private int menuPosition;

	public EmptyModule( String moduleId, String moduleLabel, int menuPosition )
	{
		this.moduleId = moduleId;
		this.moduleLabel = moduleLabel;
		this.menuPosition = menuPosition;
	}

	@Override
	protected void configure()
	{
	}

	@Override
	public String getId()
	{
		return moduleId;
	}

	@Override
	public String getName()
	{
		return moduleLabel;
	}

	@Override
	public String getDescription()
	{
		return "";
	}

	@Override
	public int getMenuPosition()
	{
		return menuPosition;
	}

	@Override
	public void initialize() throws ModuleInitializationException
	{
	}

	@Override
	public ModuleGui getGui()
	{
		return new EmptyModuleGui();
	}

	@Override
	public void activate()
	{
	}

	@Override
	public void deactivate()
	{
	}

	@Override
	public ModuleType getModuleType()
	{
		// No module type is given, so any caller reading it must handle null.
		return null;
	}

	@Override
	public boolean isEnabled()
	{
		return false;
	}

	@Override
	public void displayActivationGui()
	{
		// The dialog gets the same id and label passed to the constructor, so it names the module
		// this placeholder stands for.
		UISupport.showDialog( new ModuleDisabledDialog( moduleId, moduleLabel ) );
	}

}
