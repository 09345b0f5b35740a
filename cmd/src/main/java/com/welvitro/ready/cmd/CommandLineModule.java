/*
 * Guice module that wires the command-line runner: it installs the core, database, dashboard,
 * SoapUI and service virtualization modules, then adds bindings fixed for command-line runs.
 * Running configure also switches the global run mode to command line, so that side effect happens
 * whenever an injector is built from this module. The reported product name is a static value that
 * must be set before it is read.
 */
package com.welvitro.ready.cmd;

import com.eviware.soapui.SoapUICoreModule;
import com.google.inject.AbstractModule;
import com.google.inject.Inject;
import com.google.inject.Scopes;
import com.google.inject.name.Names;
import com.welvitro.analytics.api.ProductInfo;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.analytics.AnalyticsInitializer;
import com.welvitro.ready.db.DashboardDbModule;
import com.welvitro.ready.db.DbModule;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.RunMode;
import com.welvitro.ready.license.analytics.ReadyApiProductInfo;
import com.welvitro.ready.recipe.JsonRecipeParser;
import com.welvitro.ready.recipe.parser.RecipeParser;
import com.welvitro.servicev.ServiceVCoreModule;
import com.welvitro.servicev.core.license.VirtEngineLicense;
import com.welvitro.servicev.core.model.http.impl.DefaultHttpVirtEngineLicense;

public class CommandLineModule extends AbstractModule
{
	/**
	 * Static, so one value is shared by every instance; the nested RunnerProductInfo reads it.
	 */
	public static String runnerName;

	public static void setRunnerName( String productName )
	{
		CommandLineModule.runnerName = productName;
	}

	@Override
	protected void configure()
	{
		install( new ReadyApiCoreModule() );
		install( new DbModule() );
		install( new DashboardDbModule() );
		install( new SoapUICoreModule() );
		install( new ServiceVCoreModule() );

		// Eager singletons are built as soon as the injector is created, not when first requested.
		bind( AnalyticsInitializer.class ).asEagerSingleton();
		bind( Boolean.class ).annotatedWith( Names.named( "restrictOutsideTraffic" ) ).toInstance( false );
		bind( Boolean.class ).annotatedWith( Names.named( "isHarLogEnabled" ) ).toInstance( false );
		bind( Boolean.class ).annotatedWith( Names.named( "commandLine" ) ).toInstance( true );
		bind( VirtEngineLicense.class ).to( DefaultHttpVirtEngineLicense.class ).asEagerSingleton();
		bind( RecipeParser.class ).to( JsonRecipeParser.class ).in( Scopes.SINGLETON );
		// Binds the top-level RunnerProductInfo of this package, whose name comes from its own
		// setRunnerName, not from this module's field.
		bind( ProductInfo.class ).to( com.welvitro.ready.cmd.RunnerProductInfo.class );

		RunMode.setActiveRunMode( RunMode.COMMAND_LINE );
	}

	public static class RunnerProductInfo extends ReadyApiProductInfo
	{

		@Inject
		public RunnerProductInfo( LicenseManagerServiceFactory licenseManagerServiceFactory )
		{
			super( licenseManagerServiceFactory );
		}

		public String getName() {
			return runnerName;
		} 

	}

}
