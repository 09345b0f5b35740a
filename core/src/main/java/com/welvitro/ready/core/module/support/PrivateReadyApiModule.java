/*
 * A Guice private module that is also a program module. configure binds the GUI class, exposes it
 * to the enclosing injector and keeps a provider for it, and getGui, activate and deactivate all
 * go through that provider. A null description falls back to the ModuleType whose id equals this
 * module's id.
 */
package com.welvitro.ready.core.module.support;

import com.google.inject.PrivateModule;
import com.google.inject.Provider;
import com.welvitro.ready.core.ScannableReadyApiModule;
import com.welvitro.ready.core.module.ModuleGui;
import com.welvitro.ready.core.module.ModuleType;
import com.welvitro.ready.core.module.ReadyApiModule;

/**
 * A module installed in the program's injector: it binds and exposes its GUI class, and the GUI is
 * built by the injector on first use.
 */
public class PrivateReadyApiModule extends PrivateModule implements ReadyApiModule, ScannableReadyApiModule
{
	private final String id;
	private final String label;
	private final String description;
	private final int menuPosition;
	private final Class<? extends ModuleGui> guiClass;
	/**
	 * Set only in configure, and Guice allows its use only after the injector is built, so getGui
	 * fails before then.
	 */
	private Provider<? extends ModuleGui> gui;

	public PrivateReadyApiModule( String id, String label, int menuPosition, Class<? extends ModuleGui> guiClass )
	{
		this( id, label, null, menuPosition, guiClass );
	}

	/**
	 * A null description is the one of the module type with this id.
	 */
	protected PrivateReadyApiModule( String id, String label, String description, int menuPosition,
			Class<? extends ModuleGui> guiClass )
	{
		this.id = id;
		this.label = label;
		this.description = description;
		this.menuPosition = menuPosition;
		this.guiClass = guiClass;
	}

	@Override
	protected void configure()
	{
		// Unscoped unless the GUI class carries a scope annotation, so each get on the provider
		// may build a new GUI instance.
		bind( guiClass );
		expose( guiClass );
		gui = getProvider( guiClass );
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public String getName()
	{
		return label;
	}

	@Override
	public String getDescription()
	{
		// Example: id "Secure" with a null description gives "Scan APIs for security
		// vulnerabilities"; an id that matches no type gives "".
		return description != null ? description : getModuleType() == null ? "" : getModuleType().getDescription();
	}

	@Override
	public int getMenuPosition()
	{
		return menuPosition;
	}

	@Override
	public void initialize()
	{
	}

	@Override
	public ModuleGui getGui()
	{
		return gui.get();
	}

	@Override
	public void activate()
	{
		getGui().activate();
	}

	@Override
	public void deactivate()
	{
		getGui().deactivate();
	}

	@Override
	public ModuleType getModuleType()
	{
		for( ModuleType type : ModuleType.values() )
			if( type.getId().equals( id ) )
				return type;
		return null;
	}

	@Override
	public boolean isEnabled()
	{
		// Always true, so the dispatcher never takes the activation GUI path for this class.
		return true;
	}

	@Override
	public void displayActivationGui()
	{
	}
}
