package com.welvitro.ready.core.module;

import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenu;

/**
 * The view of a module: its component, the menus and the toolbar group shown while it is active.
 */
public interface ModuleGui
{
	JComponent getComponent();

	ImageIcon getImageIcon();

	List<JMenu> getMenus();

	String getShortDescription();

	void activate();

	void deactivate();

	/**
	 * Given no module id, the dispatcher picks the first enabled module whose GUI answers true
	 * here.
	 */
	boolean canDisplay( Object selectedItem );

	/**
	 * Shows the item in this module's view and returns what shows it, or null.
	 */
	Object display( Object selectedItem );

	/**
	 * The id of the toolbar action group shown for this module.
	 */
	String getModuleToolbarComponentGroupId();

	boolean hasComponent( String name );

	boolean isComponentVisible( String componentGroupId );

	void moduleUIPrefsChanged();
}
