package com.welvitro.ready.functional;

import com.google.inject.AbstractModule;

/**
 * The functional testing module. Its model, runs and actions are the host's, bound by the host's
 * core module, so it adds no bindings of its own.
 */
public class FunctionalModule extends AbstractModule
{
	/**
	 * Module ids are compared with equals, as the display dispatcher does.
	 */
	public static final String ID = "Functional";

	@Override
	protected void configure()
	{
	}
}
