package com.welvitro.ready.db;

import com.google.inject.AbstractModule;

/**
 * Guice module for the dashboard's database bindings.
 */
public class DashboardDbModule extends AbstractModule
{
	/**
	 * Binds nothing. Installing it leaves the injector's bindings unchanged.
	 */
	@Override
	protected void configure()
	{
	}
}
