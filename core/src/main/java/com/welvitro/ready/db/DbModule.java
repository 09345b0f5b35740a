package com.welvitro.ready.db;

import com.google.inject.AbstractModule;

/**
 * Guice module for the program's database bindings; the modules that keep data in
 * ReadyApiPaths.readyApiDataDir() add theirs here.
 */
public class DbModule extends AbstractModule
{
	/**
	 * Binds nothing. Installing it leaves the injector's bindings unchanged.
	 */
	@Override
	protected void configure()
	{
	}
}
