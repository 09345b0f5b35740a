package com.welvitro.ready;

import com.google.inject.Injector;
import com.netflix.governator.guice.LifecycleInjector;
import com.netflix.governator.lifecycle.LifecycleManager;
import com.welvitro.ready.core.Install4JPreferences;
import com.welvitro.ready.core.ReadyApiPaths;
import com.welvitro.ready.module.ConcurrentXmlLoadProcess;
import com.welvitro.ready.ui.ReadyApiUi;
import com.welvitro.ready.ui.ReadyApiUiModule;

import javafx.application.Platform;

import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Options;

/**
 * Starts the desktop program: the licence agreement when it was not accepted yet, the injector with
 * its lifecycle, the load process and the main window.
 */
public class ReadyApiMain {
    public static void main(String[] args) throws Exception {
        ReadyApiPaths.readyApiDataDir();
        if (!Install4JPreferences.isEulaAccepted()) {
            ReadyApiEulaHandler.promptForEula();
        }
        Injector injector = createInjector(args);
        ConcurrentXmlLoadProcess.start();
        injector.getInstance(ReadyApiUi.class).runReadyApi();
    }

    /**
     * Starts the JavaFX toolkit first: the UI module queues work on its thread, and the starter pages
     * show in it.
     */
    static Injector createInjector(String[] args) throws Exception {
        Platform.setImplicitExit(false);
        Platform.startup(() -> {
        });
        Injector injector = LifecycleInjector.builder()
                .withModules(new ReadyApiUiModule(new DefaultParser().parse(new Options(), args, true)))
                .build().createInjector();
        injector.getInstance(LifecycleManager.class).start();
        return injector;
    }
}
