package com.eviware.loadui.cmd;

import com.eviware.loadui.impl.soapui.event.handler.EventHandlerLoadUISupport;
import com.eviware.loadui.util.BeanInjector;
import com.google.inject.AbstractModule;

/**
 * Guice module of the load test runner: the load engine looks its beans up in this injector, and
 * its command handler is on the event bus from the start.
 */
public class LoadUICmdBaseModule extends AbstractModule
{
	@Override
	protected void configure()
	{
		// Fills BeanInjector's static members when the injector is created, so its static getBean
		// calls can be served.
		requestStaticInjection( BeanInjector.class );
		// Eager, so the handler is built with the injector and not on its first lookup.
		bind( EventHandlerLoadUISupport.class ).asEagerSingleton();
	}
}
