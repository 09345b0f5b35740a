package com.welvitro.ready;

import com.google.inject.Injector;
import com.netflix.governator.guice.LifecycleInjector;
import com.netflix.governator.lifecycle.LifecycleManager;
import com.welvitro.load.impl.LoadUITestUtils;
import com.welvitro.ready.core.Install4JPreferences;
import com.welvitro.ready.core.ReadyApiPaths;
import com.welvitro.ready.module.ConcurrentXmlLoadProcess;
import com.welvitro.ready.ui.ReadyApiUi;
import com.welvitro.ready.ui.ReadyApiUpdateProvider;
import com.welvitro.ready.ui.ReadyApiUiModule;
import com.welvitro.ready.ui.performance.ReadyApiGuiDriver;
import com.welvitro.ready.ui.performance.ReadyApiGuiDriverMBean;

import java.lang.management.ManagementFactory;

import javafx.application.Platform;

import javax.management.JMException;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Options;

/**
 * Starts the desktop program: the licence agreement when it was not accepted yet, the injector with
 * its lifecycle, the GUI driver on JMX, the load process, the main window and then the silent update
 * check when the bound update provider is its thread.
 */
public class ReadyApiMain {
    /**
     * The ObjectName the GUI driver is registered under. A JMX client must use this exact string.
     */
    static final String GUI_DRIVER = "com.welvitro.ready.ui.performance:type=ReadyApiGuiDriver";

    public static void main(String[] args) throws Exception {
        // Runs first, so whatever it prepares for the data folder is in place before the licence
        // check and the injector.
        ReadyApiPaths.readyApiDataDir();
        // The prompt either returns after acceptance or ends the process, so the lines below run
        // only with the licence accepted.
        if (!Install4JPreferences.isEulaAccepted()) {
            ReadyApiEulaHandler.promptForEula();
        }
        Injector injector = createInjector(args);
        // Registering the same ObjectName twice throws, so this registration can happen only once
        // per JVM.
        registerGuiDriver(injector);
        ConcurrentXmlLoadProcess.start();
        injector.getInstance(ReadyApiUi.class).runReadyApi();
        // Set only after runReadyApi returns, so the driver reports the program as loaded once the
        // main window is up.
        ReadyApiGuiDriver.isRIALoaded = true;
        ReadyApiUpdateProvider updateProvider = injector.getInstance(ReadyApiUpdateProvider.class);
        if (updateProvider instanceof Thread) {
            ((Thread) updateProvider).start();
        }
    }

    /**
     * Registers the GUI driver on the platform MBean server as an MXBean, so that a JMX client reads
     * its answers as open data (strings, composite data) with none of the program's classes.
     */
    static void registerGuiDriver(Injector injector) throws JMException {
        // Set before the MBean is registered, so JMX calls find it already filled.
        ReadyApiGuiDriver.loadUITestUtils = injector.getInstance(LoadUITestUtils.class);
        ManagementFactory.getPlatformMBeanServer().registerMBean(new StandardMBean(new ReadyApiGuiDriver(),
                ReadyApiGuiDriverMBean.class, true), new ObjectName(GUI_DRIVER));
    }

    /**
     * Starts the JavaFX toolkit first: the UI module queues work on its thread, and the starter pages
     * show in it.
     */
    static Injector createInjector(String[] args) throws Exception {
        // Without this, closing the last JavaFX window would stop the toolkit, and starter pages
        // could not be shown again.
        Platform.setImplicitExit(false);
        // Platform.startup may be called only once per JVM. A second call throws
        // IllegalStateException.
        Platform.startup(() -> {
        });
        // With no options defined and stopAtNonOption set, arguments are kept as left-over args
        // instead of failing as unknown.
        Injector injector = LifecycleInjector.builder()
                .withModules(new ReadyApiUiModule(new DefaultParser().parse(new Options(), args, true)))
                .build().createInjector();
        // Started before returning, so the instances main asks for next come from a started
        // lifecycle.
        injector.getInstance(LifecycleManager.class).start();
        return injector;
    }
}
