/* Stand-in for the virtualization engine's core Guice module; the engine is not part of this build. */
package com.welvitro.servicev;

import com.google.inject.AbstractModule;

public class ServiceVCoreModule extends AbstractModule
{
	@Override
	protected void configure()
	{
	}
}
