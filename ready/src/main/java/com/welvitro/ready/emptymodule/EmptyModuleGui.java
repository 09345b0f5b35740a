/*
 * Supplies a module GUI that shows nothing: an empty panel, no icon, no menus and an empty
 * description. Every query returns false or null, so the placeholder never claims a component, a
 * toolbar group or a selected item.
 */
package com.welvitro.ready.emptymodule;

import com.welvitro.ready.core.module.ModuleGui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPanel;

public class EmptyModuleGui implements ModuleGui
{
	@Override
	public JComponent getComponent()
	{
		return new JPanel();
	}

	@Override
	public ImageIcon getImageIcon()
	{
		return null;
	}

	@Override
	public List<JMenu> getMenus()
	{
		// Returns a new mutable list on each call, never null, so callers can iterate over it or
		// add to it without a null check.
		return new ArrayList<JMenu>();
	}

	@Override
	public String getShortDescription()
	{
		return "";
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
	public String getModuleToolbarComponentGroupId()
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
