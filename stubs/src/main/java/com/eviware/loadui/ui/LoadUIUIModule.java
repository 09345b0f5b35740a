/* Stand-in for the load-test engine's user-interface module; the engine of this build runs from the load runner and adds no view. */
package com.eviware.loadui.ui;

import com.google.inject.AbstractModule;

public class LoadUIUIModule extends AbstractModule
{
	public static final String ID = "LoadUI";
	public static final String MODULE_LABEL = "Performance";

	@Override
	protected void configure()
	{
	}
}
