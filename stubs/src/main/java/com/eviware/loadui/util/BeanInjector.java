/* Stand-in for the load engine's bean lookup: hands out the beans of the program's Guice injector, which the load runner's module injects here. */
package com.eviware.loadui.util;

import com.google.inject.Inject;
import com.google.inject.Injector;

public class BeanInjector
{
	@Inject
	private static Injector injector;

	public static <T> T getBean( Class<T> type )
	{
		return injector.getInstance( type );
	}
}
