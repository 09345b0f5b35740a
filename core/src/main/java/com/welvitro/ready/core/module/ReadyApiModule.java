package com.welvitro.ready.core.module;

/**
 * A module of the main window: the display dispatcher shows its GUI when it is activated.
 */
public interface ReadyApiModule
{
	String getId();

	String getName();

	String getDescription();

	/**
	 * Modules are listed in ascending menu position.
	 */
	int getMenuPosition();

	void initialize() throws ModuleInitializationException;

	/**
	 * The dispatcher adds this GUI's component to its card panel only on the module's first
	 * activation.
	 */
	ModuleGui getGui();

	void activate();

	void deactivate();

	ModuleType getModuleType();

	/**
	 * A disabled module is not activated: displayActivationGui tells the user how to enable it.
	 */
	boolean isEnabled();

	void displayActivationGui();
}
