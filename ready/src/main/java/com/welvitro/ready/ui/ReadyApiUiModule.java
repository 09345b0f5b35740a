package com.welvitro.ready.ui;

import com.eviware.loadui.ui.LoadUIUIModule;
import com.eviware.soapui.ReadyAPISoapUICoreModule;
import com.eviware.soapui.SoapUIProUserInterfaceModule;
import com.eviware.soapui.dashboard.DashboardSizeUpdater;
import com.eviware.soapui.impl.wsdl.testcase.ServiceVDependencyChecker;
import com.eviware.soapui.lifecycle.ApplicationLifecycleManager;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.preferences.UserPreferences;
import com.eviware.soapui.tools.CmdLineTestCaseRunner;
import com.eviware.soapui.ui.desktop.DesktopHistory;
import com.google.inject.AbstractModule;
import com.google.inject.Module;
import com.google.inject.Scopes;
import com.google.inject.matcher.Matchers;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;
import com.welvitro.ready.RenewalCheckService;
import com.welvitro.ready.actions.annotations.InjectActionTypeListener;
import com.welvitro.ready.apis.ApisModule;
import com.welvitro.ready.cmd.runner.pro.InProcessSoapUIProTestCaseRunner;
import com.welvitro.ready.core.Core;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.ScannableReadyApiModule;
import com.welvitro.ready.core.analytics.AnalyticsInitializer;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.core.module.SimpleReadyApiDisplayDispatcher;
import com.welvitro.ready.dashboard.DashboardMode;
import com.welvitro.ready.db.DashboardDbModule;
import com.welvitro.ready.db.DbModule;
import com.welvitro.ready.emptymodule.load.EmptyLoadUINgModule;
import com.welvitro.ready.emptymodule.secure.EmptySecureModule;
import com.welvitro.ready.emptymodule.servicev.EmptyServiceVModule;
import com.welvitro.ready.functional.FunctionalModule;
import com.welvitro.ready.license.IdleApplicationHandler;
import com.welvitro.ready.license.RunMode;
import com.welvitro.ready.recipe.JsonRecipeParser;
import com.welvitro.ready.recipe.parser.RecipeParser;
import com.welvitro.ready.security.SecurityModule;
import com.welvitro.ready.starterpage.StarterPageModule;
import com.welvitro.ready.ui.swing.SwingReadyApiUi;
import com.welvitro.ready.ui.toolbar.ReadyApiToolbarComponentRegistry;
import com.welvitro.servicev.ServiceVCoreModule;
import com.welvitro.servicev.SvpModule;
import com.welvitro.servicev.core.license.VirtEngineLicense;
import com.welvitro.servicev.core.model.http.impl.DefaultHttpVirtEngineLicense;

import java.io.File;

import javafx.application.Platform;

import org.apache.commons.cli.CommandLine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadyApiUiModule extends AbstractModule {
    public static final Logger logger = LoggerFactory.getLogger(ReadyApiUiModule.class);
    /**
     * Both multibinders are null until `configure` creates them, and `install` fills them as
     * modules are installed.
     */
    private Multibinder<ReadyApiModule> readyApiModuleMultibinder;
    private Multibinder<ScannableReadyApiModule> scannableReadyApiModuleMultibinder;
    /**
     * Supplies the per-module enabled flags that decide between a real feature module and its
     * empty counterpart.
     */
    private final UserPreferences userPreferences = new UserPreferences();
    private CommandLine cmd;

    public ReadyApiUiModule( CommandLine cmd ) {
        this.cmd = cmd;
    }

    @Override
    protected void configure() {
        // These two lines must stay ahead of every `install` call, because the overridden
        // `install` dereferences both fields and would throw `NullPointerException` on a null
        // binder.
        readyApiModuleMultibinder = Multibinder.newSetBinder( binder(), ReadyApiModule.class );
        scannableReadyApiModuleMultibinder = Multibinder.newSetBinder( binder(), ScannableReadyApiModule.class );

        bind( CommandLine.class ).toInstance( cmd );
        bind( DesktopHistory.class ).asEagerSingleton();

        install( new ReadyApiCoreModule() );

        install( new DbModule() );
        install( new DashboardDbModule() );
        install( new ReadyAPISoapUICoreModule() );

        // `Matchers.any()` applies the listener to every type Guice encounters in this injector,
        // not only action classes.
        bindListener( Matchers.any(), new InjectActionTypeListener() );

        install( new SoapUIProUserInterfaceModule() );

        // Queued on the JavaFX application thread and run asynchronously, so `configure` continues
        // without waiting. The loader is set only when the thread has none, and a
        // `SecurityException` from that attempt is logged rather than propagated.
        Platform.runLater( () -> {
            try {
                Thread thread = Thread.currentThread();
                if( thread.getContextClassLoader() == null ) {
                    thread.setContextClassLoader( ReadyApiUiModule.class.getClassLoader() );
                }
            } catch( SecurityException e ) {
                logger.error( e.getMessage(), e );
            }
        } );

        // The starter page module is skipped only in the disabled dashboard mode; every other mode
        // installs it.
        if( !Core.getDashboardMode().equals( DashboardMode.DASHBOARD_MODULE_DISABLED ) ) {
            install( new StarterPageModule() );
        }

        install( new ApisModule() );
        install( new FunctionalModule() );

        installModuleIfEnabled( SecurityModule.class, EmptySecureModule.class );
        // Service virtualization is handled inline rather than through `installModuleIfEnabled`
        // because, when enabled, it needs two modules (the core plus `SvpModule`).
        if( userPreferences.isModuleEnabled( SvpModule.ID ) ) {
            install( new ServiceVCoreModule() );
            install( new SvpModule() );
        } else {
            install( new EmptyServiceVModule() );
        }
        installModuleIfEnabled( LoadUIUIModule.class, EmptyLoadUINgModule.class );

        bind( AnalyticsInitializer.class ).asEagerSingleton();
        bind( VirtEngineLicense.class ).to( DefaultHttpVirtEngineLicense.class ).asEagerSingleton();

        // Sets the active run mode as a side effect of building the injector, before any eager
        // singleton is created.
        RunMode.setActiveRunMode( RunMode.UI );

        bind( ModelItemDeletionDispatcher.class ).asEagerSingleton();
        bind( ReadyApiToolbarComponentRegistry.class ).asEagerSingleton();
        bind( ReadyApiInitializer.class ).asEagerSingleton();
        bind( ReadyApiDisplayDispatcher.class ).to( SimpleReadyApiDisplayDispatcher.class );
        bind( ModuleLicenseMapper.class ).asEagerSingleton();
        bind( ReadyApiUi.class ).to( SwingReadyApiUi.class );

        // Named constants injected wherever `@Named` asks for them: outside traffic is restricted,
        // HAR logging is off, and the process is marked as not running from the command line.
        bind( Boolean.class ).annotatedWith( Names.named( "restrictOutsideTraffic" ) ).toInstance( true );
        bind( Boolean.class ).annotatedWith( Names.named( "isHarLogEnabled" ) ).toInstance( false );
        bind( Boolean.class ).annotatedWith( Names.named( "commandLine" ) ).toInstance( false );
        bind( ApplicationLifecycleManager.class ).asEagerSingleton();
        bind( CmdLineTestCaseRunner.class ).to( InProcessSoapUIProTestCaseRunner.class ).asEagerSingleton();

        // Three cases are checked in order. With a `../.install4j` directory relative to the
        // working directory and a display, the install4j provider is used. With a display but no
        // such directory, the old-style provider is used. When headless, the stub is used
        // regardless of the directory.
        if( new File( ".." + File.separator + ".install4j" ).exists() && !UISupport.isHeadless() ) {
            bind( ReadyApiUpdateProvider.class ).to( Install4jReadyApiUpdateProvider.class ).asEagerSingleton();
        } else if( !UISupport.isHeadless() ) {
            bind( ReadyApiUpdateProvider.class ).to( OldStyleReadyApiUpdateProvider.class ).asEagerSingleton();
        } else {
            bind( ReadyApiUpdateProvider.class ).to( ReadyApiUpdateProviderStub.class ).asEagerSingleton();
        }

        bind( DbLimitsUpdater.class ).asEagerSingleton();
        bind( DashboardSizeUpdater.class ).asEagerSingleton();
        bind( RecipeParser.class ).to( JsonRecipeParser.class ).in( Scopes.SINGLETON );
        bind( RenewalCheckService.class ).asEagerSingleton();

        bind( IdleApplicationHandler.class ).asEagerSingleton();

        // Runs last, after every binding and module install above has been registered.
        ServiceVDependencyChecker.initializeModuleState();
    }

    @Override
    protected void install( Module module ) {
        super.install( module );
        if( module instanceof ReadyApiModule ) {
            readyApiModuleMultibinder.addBinding().toInstance( ( ReadyApiModule )module );
        }
        if( module instanceof ScannableReadyApiModule ) {
            scannableReadyApiModuleMultibinder.addBinding().toInstance( ( ScannableReadyApiModule )module );
        }
    }

    /**
     * Reads the static `ID` field reflectively (the receiver argument is ignored for statics) and
     * creates the chosen class through its no-arg constructor. If the field is missing, is not a
     * `String`, or construction fails, the error is logged and neither module is installed.
     */
    private void installModuleIfEnabled( Class<? extends Module> moduleClass, Class<? extends Module> emptyModuleClass ) {
        try {
            String moduleId = ( String )moduleClass.getDeclaredField( "ID" ).get( moduleClass );
            if( userPreferences.isModuleEnabled( moduleId ) ) {
                install( moduleClass.newInstance() );
            } else {
                install( emptyModuleClass.newInstance() );
            }
        } catch( Exception ex ) {
            logger.error( "Unexpected error while installing module {} !", moduleClass.getName(), ex );
        }
    }
}
