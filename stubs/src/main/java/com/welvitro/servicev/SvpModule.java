/* Stand-in for the virtualization module; the engine is not part of this build. */
package com.welvitro.servicev;

import com.google.inject.AbstractModule;

public class SvpModule extends AbstractModule
{
	public static final String ID = "ServiceV";
	public static final String MODULE_LABEL = "Virtualization";

	@Override
	protected void configure()
	{
	}
}
