/*
 * Guice module for the desktop run of the application. It binds the command line, installs the
 * core, database, SoapUI and feature modules, sets the run mode to UI, declares the eager
 * singletons and picks an update provider from the install layout and headless state. The
 * overridden install also adds each directly installed module that implements ReadyApiModule or
 * ScannableReadyApiModule to a matching set binding, so both multibinders must exist before the
 * first install call.
 */
package com.welvitro.ready.ui;

import com.eviware.loadui.ui.LoadUIUIModule;
import com.eviware.soapui.SoapUICoreModule;
import com.eviware.soapui.SoapUIProUserInterfaceModule;
import com.eviware.soapui.lifecycle.ApplicationLifecycleManager;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.tools.CmdLineTestCaseRunner;
import com.eviware.soapui.ui.desktop.DesktopHistory;
import com.google.inject.AbstractModule;
import com.google.inject.Module;
import com.google.inject.matcher.Matchers;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.name.Names;
import com.welvitro.ready.actions.annotations.InjectActionTypeListener;
import com.welvitro.ready.apis.ApisModule;
import com.welvitro.ready.cmd.runner.pro.InProcessSoapUIProTestCaseRunner;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.ScannableReadyApiModule;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.core.module.SimpleReadyApiDisplayDispatcher;
import com.welvitro.ready.db.DbModule;
import com.welvitro.ready.functional.FunctionalModule;
import com.welvitro.ready.license.RunMode;
import com.welvitro.ready.security.SecurityModule;
import com.welvitro.ready.starterpage.StarterPageModule;
import com.welvitro.ready.ui.swing.SwingReadyApiUi;
import com.welvitro.ready.ui.toolbar.ReadyApiToolbarComponentRegistry;
import com.welvitro.servicev.ServiceVCoreModule;
import com.welvitro.servicev.SvpModule;
import com.welvitro.servicev.core.license.VirtEngineLicense;
import com.welvitro.servicev.core.model.http.impl.DefaultHttpVirtEngineLicense;

import java.io.File;

import org.apache.commons.cli.CommandLine;

public class ReadyApiUiModule extends AbstractModule {
    private CommandLine cmd;
    private Multibinder<ReadyApiModule> readyApiModuleMultibinder;
    private Multibinder<ScannableReadyApiModule> scannableReadyApiModuleMultibinder;

    public ReadyApiUiModule(CommandLine cmd) {
        this.cmd = cmd;
    }

    @Override
    protected void configure() {
        // These two fields must be set before any install call below, because the install override
        // writes into them.
        readyApiModuleMultibinder = Multibinder.newSetBinder(binder(), ReadyApiModule.class);
        scannableReadyApiModuleMultibinder = Multibinder.newSetBinder(binder(), ScannableReadyApiModule.class);

        bind(CommandLine.class).toInstance(cmd);
        bind(DesktopHistory.class).asEagerSingleton();
        install(new ReadyApiCoreModule());
        install(new DbModule());
        install(new SoapUICoreModule());
        // Registered for every type, so the listener sees each injectable Guice builds in this
        // injector.
        bindListener(Matchers.any(), new InjectActionTypeListener());
        install(new SoapUIProUserInterfaceModule());

        install(new StarterPageModule());
        install(new ApisModule());
        install(new FunctionalModule());
        install(new SecurityModule());
        install(new ServiceVCoreModule());
        install(new SvpModule());
        install(new LoadUIUIModule());
        bind(VirtEngineLicense.class).to(DefaultHttpVirtEngineLicense.class).asEagerSingleton();

        // A static side effect made while the bindings are being configured, not a binding itself.
        RunMode.setActiveRunMode(RunMode.UI);

        bind(ModelItemDeletionDispatcher.class).asEagerSingleton();
        bind(ReadyApiToolbarComponentRegistry.class).asEagerSingleton();
        bind(ReadyApiInitializer.class).asEagerSingleton();
        bind(ReadyApiDisplayDispatcher.class).to(SimpleReadyApiDisplayDispatcher.class);
        bind(ModuleLicenseMapper.class).asEagerSingleton();
        bind(ReadyApiUi.class).to(SwingReadyApiUi.class);
        // Named Boolean bindings let other classes inject these flags with
        // @Named("restrictOutsideTraffic") and @Named("commandLine").
        bind(Boolean.class).annotatedWith(Names.named("restrictOutsideTraffic")).toInstance(true);
        bind(Boolean.class).annotatedWith(Names.named("commandLine")).toInstance(false);
        bind(ApplicationLifecycleManager.class).asEagerSingleton();
        bind(CmdLineTestCaseRunner.class).to(InProcessSoapUIProTestCaseRunner.class).asEagerSingleton();

        // The path is resolved against the working directory. Example: a headless run always gets
        // the stub, and a UI run gets the Install4j provider only when ../.install4j exists,
        // otherwise the old-style one.
        if (new File(".." + File.separator + ".install4j").exists() && !UISupport.isHeadless()) {
            bind(ReadyApiUpdateProvider.class).to(Install4jReadyApiUpdateProvider.class).asEagerSingleton();
        } else if (!UISupport.isHeadless()) {
            bind(ReadyApiUpdateProvider.class).to(OldStyleReadyApiUpdateProvider.class).asEagerSingleton();
        } else {
            bind(ReadyApiUpdateProvider.class).to(ReadyApiUpdateProviderStub.class).asEagerSingleton();
        }
    }

    @Override
    protected void install(Module module) {
        super.install(module);

        // Modules installed from inside another module's configure go through that module's own
        // install, so only modules installed directly in configure reach these set bindings. A
        // module that implements both interfaces lands in both sets.
        if (module instanceof ReadyApiModule) {
            readyApiModuleMultibinder.addBinding().toInstance((ReadyApiModule) module);
        }
        if (module instanceof ScannableReadyApiModule) {
            scannableReadyApiModuleMultibinder.addBinding().toInstance((ScannableReadyApiModule) module);
        }
    }
}
