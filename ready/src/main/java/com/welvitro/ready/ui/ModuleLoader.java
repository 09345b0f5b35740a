/*
 * Scans a package and its subpackages with ClassGraph for classes annotated as action groups,
 * actions and plugin panel builders. It registers the groups and actions in the shared
 * SoapUIActionRegistry. Panel builders that fit are created through the Guice injector and
 * installed on the module's GUI. Loading by name and package passes no module, so only the
 * registration happens there.
 */
package com.welvitro.ready.ui;

import com.eviware.soapui.impl.wsdl.panels.project.AbstractProjectPanelBuilder;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.plugins.ActionConfiguration;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.auto.PluginPanelBuilder;
import com.eviware.soapui.ready.ClassicModuleGui;
import com.eviware.soapui.support.action.SoapUIActionRegistry;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.welvitro.ready.core.ScannableReadyApiModule;
import com.welvitro.ready.core.module.ReadyApiModule;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads a module: finds the action groups, actions and panel builders in its package and hands
 * them to the action registry and to the module's GUI.
 */
public class ModuleLoader {
    private static final Logger logger = LoggerFactory.getLogger(ModuleLoader.class);
    private final Injector injector;
    private final SoapUIActionRegistry registry;

    @Inject
    public ModuleLoader(Injector injector, SoapUIActionRegistry registry) {
        this.injector = injector;
        this.registry = registry;
    }

    public void loadModule(ScannableReadyApiModule module) {
        // The module's own package is the scan root, so only its classes and those of its
        // subpackages are found.
        scan(module, module.getClass().getPackage().getName());
    }

    public void loadModule(String name, String packageName) {
        logger.info("Loading {} from {}", name, packageName);
        scan(null, packageName);
    }

    private void scan(ScannableReadyApiModule module, String packageName) {
        // The classes are loaded while the ScanResult is open; try-with-resources closes it once
        // the method ends.
        try (ScanResult scan = new ClassGraph().enableClassInfo().enableAnnotationInfo().acceptPackages(packageName).scan()) {
            List<Class<?>> groups = scan.getClassesWithAnnotation(ActionGroup.class).loadClasses();
            List<Class<?>> actions = scan.getClassesWithAnnotation(ActionConfiguration.class).loadClasses();
            // modules load in parallel; the registry is filled one module at a time
            synchronized (registry) {
                // Groups are registered before actions, and both happen under the registry lock so
                // that modules loading at once do not interleave.
                groups.forEach(registry::register);
                actions.forEach(registry::register);
            }
            // A null module or one that is not a ReadyApiModule gives no GUI, so no panel builder
            // is installed.
            Object gui = module instanceof ReadyApiModule ? ((ReadyApiModule) module).getGui() : null;
            for (Class<?> builder : scan.getClassesWithAnnotation(PluginPanelBuilder.class).loadClasses()) {
                // A builder is installed only for a ClassicModuleGui, when it extends
                // AbstractProjectPanelBuilder and its annotation targets Project or a subtype; if
                // several match, the last one set stays.
                if (gui instanceof ClassicModuleGui && AbstractProjectPanelBuilder.class.isAssignableFrom(builder)
                        && Project.class.isAssignableFrom(builder.getAnnotation(PluginPanelBuilder.class).targetModelItem())) {
                    ((ClassicModuleGui) gui).setProjectPanelBuilder((AbstractProjectPanelBuilder) injector.getInstance(builder));
                }
            }
        }
    }
}
