/*
 * Eager singleton that loads every ScannableReadyApiModule in parallel on the shared fork/join
 * pool once Guice has injected it. The constructor takes analytics and setModules supplies the
 * module set and injector. initModules splits the set recursively, loads each module through
 * ModuleLoader and waits up to 150 seconds, exiting the JVM with status 1 on timeout or failure.
 * It then logs how many modules loaded and loads the UI package as a module. Session start and
 * stop are reported to analytics.
 */
package com.welvitro.ready.ui;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.ScannableReadyApiModule;
import com.welvitro.ready.core.analytics.ReadyApiAnalytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.RecursiveTask;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadyApiInitializer {
    private static final Logger logger = LoggerFactory.getLogger(ReadyApiInitializer.class);
    /**
     * In seconds; passed to task.get as the limit for loading all modules.
     */
    private static final int READY_STARTUP_TIMEOUT = 150;

    private final ReadyApiAnalytics analytics;

    /**
     * Splits its list in half until one module or none is left, then loads that module on the
     * worker thread and returns the modules that loaded without error.
     */
    private class LoadModulesTask extends RecursiveTask<List<ScannableReadyApiModule>> {
        private List<ScannableReadyApiModule> modules;

        private LoadModulesTask(Collection<ScannableReadyApiModule> modules) {
            // Copying lets compute take subList views of this private list without touching the
            // injected set.
            this.modules = new ArrayList<>(modules);
        }

        @Override
        protected List<ScannableReadyApiModule> compute() {
            // Both one module and an empty list end here, so an empty set yields an empty result.
            if(modules.size() <= 1) {
                return computeSequentially();
            }
            // Example: five modules give a center of 2, so modules 0 and 1 are forked and modules
            // 2 to 4 are handled in this thread.
            int centerElementIndex = modules.size() / 2;
            LoadModulesTask leftTask = new LoadModulesTask(modules.subList(0, centerElementIndex));
            leftTask.fork();
            LoadModulesTask rightTask = new LoadModulesTask(modules.subList(centerElementIndex, modules.size()));
            // Computing the right half directly and joining the left afterwards keeps this worker
            // busy instead of waiting idle.
            List<ScannableReadyApiModule> loadedModulesOnRight = rightTask.compute();
            List<ScannableReadyApiModule> loadedModulesOnLeft = leftTask.join();
            List<ScannableReadyApiModule> loadedModules = new ArrayList<>();
            // Left results go first, so the result keeps the order of the copied list.
            loadedModules.addAll(loadedModulesOnLeft);
            loadedModules.addAll(loadedModulesOnRight);
            return loadedModules;
        }

        private List<ScannableReadyApiModule> computeSequentially() {
            List<ScannableReadyApiModule> loadedModules = new ArrayList<>();
            for (ScannableReadyApiModule module : modules) {
                // The name is removed only after a successful load, so a module that threw stays
                // listed in the deque.
                currentlyLoadingModuleNames.add(module.getName());
                try {
                    injector.getInstance(ModuleLoader.class).loadModule(module);
                    loadedModules.add(module);
                    currentlyLoadingModuleNames.remove(module.getName());
                } catch (Throwable t) {
                    // A failing module is left out of the result while the rest of the leaf
                    // continues.
                    logger.error("Failed to load module [" + module.getName() + "]", t);
                }
            }
            return loadedModules;
        }
    }

    private Set<ScannableReadyApiModule> modules;
    private Injector injector;
    /**
     * Static and concurrent because every leaf task on every worker thread writes to it;
     * initModules reads it for the abort message.
     */
    private static final Deque<String> currentlyLoadingModuleNames = new ConcurrentLinkedDeque<>();

    @Inject
    public ReadyApiInitializer(ReadyApiAnalytics analytics) {
        this.analytics = analytics;
    }

    @Inject
    public void setModules(Set<ScannableReadyApiModule> modules, Injector injector) {
        this.modules = modules;
        this.injector = injector;
    }

    @PostConstruct
    public void initModules() {
        logger.info("Initializing modules");

        long start = System.currentTimeMillis();

        LoadModulesTask task = new LoadModulesTask(modules);
        ReadyApiCoreModule.getForkJoinPool().execute(task);
        List<ScannableReadyApiModule> loadedModules = null;
        try {
            // A timeout, an interrupt or an execution failure all reach the catch below.
            loadedModules = task.get(READY_STARTUP_TIMEOUT, TimeUnit.SECONDS);
        } catch (Exception e) {
            String errorMessage;
            // An empty deque means no module was mid-load or had failed when the wait ended.
            if(currentlyLoadingModuleNames.isEmpty()) {
                errorMessage = "Not all modules could be loaded";
            } else {
                errorMessage = "Modules " + currentlyLoadingModuleNames + " could not be loaded";
            }
            System.err.println(errorMessage + "! Aborting Ready API! startup.");
            e.printStackTrace();
            // Exit does not return, so loadedModules is never null at the size check below.
            System.exit(1);
        }

        // A smaller result means some modules threw. Example: six modules with one failure log 5
        // of 6.
        if (loadedModules.size() != modules.size()) {
            logger.warn("Only {} of {} modules were loaded! Check the logs for errors. Modules loaded: ", loadedModules.size(), modules.size());
            logger.warn("Modules loaded (incomplete): {}", loadedModules);
        } else {
            logger.info("All modules loaded");
        }

        try {
            // The UI package is loaded only after the scanned modules, and a failure here is
            // logged without stopping startup.
            injector.getInstance(ModuleLoader.class).loadModule("ReadyApiUI",
                    ReadyApiUi.class.getPackage().getName());
        } catch (Throwable t) {
            logger.error("Failed to load ReadyApiUi module", t);
        }
        logger.info("Loading took {} ms", System.currentTimeMillis() - start);
    }

    @PostConstruct
    public void startSession() {
        analytics.trackSessionStart("ReadyApiUi");
    }

    @PreDestroy
    public void endSession() {
        analytics.trackSessionStop("ReadyApiUi");
    }
}
