package com.welvitro.ready.ui;

/**
 * The program's user interface: run once at the start, shut down on exit or for a restart.
 */
public interface ReadyApiUi
{
	/**
	 * Called once by main, after the injector and the load process have started.
	 */
	void runReadyApi();

	/**
	 * Closes the user interface and ends the program; with relaunch set, the program starts again.
	 */
	void shutdown( boolean relaunch );
}
