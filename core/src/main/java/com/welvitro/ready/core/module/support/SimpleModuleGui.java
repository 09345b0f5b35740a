/*
 * Base for a module GUI made of one lazily built component. Subclasses supply buildUI, and every
 * other method answers with an empty default: no icon, no menus, nothing it can display. Because
 * canDisplay is false, a display call with a null module id never picks it.
 */
package com.welvitro.ready.core.module.support;

import com.welvitro.ready.core.module.ModuleGui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;

/**
 * A module GUI that is one component, built by buildUI on first use, with no menus.
 */
public abstract class SimpleModuleGui implements ModuleGui
{
	private final String shortDescription;
	private JComponent component;

	protected SimpleModuleGui( String shortDescription )
	{
		this.shortDescription = shortDescription;
	}

	/**
	 * Built again on the next getComponent while it returns null.
	 */
	protected abstract JComponent buildUI();

	@Override
	public JComponent getComponent()
	{
		// Cached after the first non-null result, so the card the dispatcher added stays the same
		// component on later calls.
		if( component == null )
			component = buildUI();
		return component;
	}

	@Override
	public ImageIcon getImageIcon()
	{
		return null;
	}

	@Override
	public List<JMenu> getMenus()
	{
		// A fresh list on each call, so a caller may add menus without changing what other callers
		// get.
		return new ArrayList<>();
	}

	@Override
	public String getShortDescription()
	{
		return shortDescription;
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
	public boolean canDisplay( Object selectedItem )
	{
		return false;
	}

	@Override
	public Object display( Object selectedItem )
	{
		return null;
	}

	@Override
	public boolean hasComponent( String name )
	{
		return false;
	}

	@Override
	public boolean isComponentVisible( String componentGroupId )
	{
		return false;
	}

	@Override
	public void moduleUIPrefsChanged()
	{
	}
}
