/* Stand-in for the load-test engine's user-interface module: it hands the program's injector to the engine's bean lookup and adds no view. */
package com.eviware.loadui.ui;

import com.eviware.loadui.util.BeanInjector;
import com.google.inject.AbstractModule;

public class LoadUIUIModule extends AbstractModule
{
	public static final String ID = "LoadUI";
	public static final String MODULE_LABEL = "Performance";

	@Override
	protected void configure()
	{
		requestStaticInjection( BeanInjector.class );
	}
}
