package com.welvitro.ready.core.module;

import javax.swing.JComponent;

/**
 * Switches the main window between the modules.
 */
public interface ReadyApiDisplayDispatcher
{
	/**
	 * Shows the module's GUI (or, for a disabled module, its activation GUI) and posts a
	 * ModuleDisplayedMessage.
	 */
	void activateModuleWithId( String moduleId );

	/**
	 * Shows the item in the module with the id, or with a null id in the first module whose GUI can
	 * display it; returns what the GUI's display returned, or null.
	 */
	Object display( Object item, String moduleId );

	/**
	 * The area of the main window that holds the active module's GUI.
	 */
	JComponent getComponent();
}
