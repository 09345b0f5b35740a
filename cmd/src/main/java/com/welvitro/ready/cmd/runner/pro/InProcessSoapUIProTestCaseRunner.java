/*
 * Lets SoapUIProTestCaseRunner run inside the already started program. Guice hands it the running
 * injector, and createInjector returns that injector instead of building one. createSoapUICore
 * returns the process-wide core from SoapUI.getSoapUICore and ignores its injector argument.
 */
package com.welvitro.ready.cmd.runner.pro;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUICore;
import com.eviware.soapui.tools.CmdLineTestCaseRunner;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.welvitro.ready.core.ReadyApiCoreModule;

/**
 * The functional test runner run inside the desktop program, with its injector and core.
 */
public class InProcessSoapUIProTestCaseRunner extends SoapUIProTestCaseRunner implements CmdLineTestCaseRunner
{
	private final Injector injector;

	@Inject
	public InProcessSoapUIProTestCaseRunner( Injector injector )
	{
		super( ReadyApiCoreModule.READY_API_TITLE + " InProcess TestCase Runner" );
		this.injector = injector;
	}

	@Override
	protected Injector createInjector()
	{
		return injector;
	}

	@Override
	protected SoapUICore createSoapUICore( Injector injector )
	{
		// The injector argument plays no part; every call gets the same shared core.
		return SoapUI.getSoapUICore();
	}
}
