/*
 * Runs the dashboard module's Swing GUI. The constructor subscribes to the event bus, may switch
 * the dashboard to data-collection-disabled mode when the database schema check fails, and starts
 * loading tiles in the background. That background task picks a tile registry, builds a controller
 * and panel from it, and stores the panel in a field. buildUI() and activate() block on the task
 * before they use the panel. When the started message arrives, an error dialog is shown if the
 * schema was found incompatible.
 */
package com.welvitro.ready.starterpage;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.plugins.JarClassLoader;
import com.eviware.soapui.support.MessageSupport;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.ui.desktop.DesktopHistory;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.welvitro.ready.core.Core;
import com.welvitro.ready.core.DashboardUpdateInfo;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.ReadyApiPaths;
import com.welvitro.ready.core.event.bus.ReadyApiEventBus;
import com.welvitro.ready.core.module.support.SimpleModuleGui;
import com.welvitro.ready.dashboard.DashboardController;
import com.welvitro.ready.dashboard.DashboardMode;
import com.welvitro.ready.dashboard.DashboardTile;
import com.welvitro.ready.dashboard.DashboardTileRegistry;
import com.welvitro.ready.dashboard.JavaFXUtils;
import com.welvitro.ready.dashboard.tiles.DashboardPanel;
import com.welvitro.ready.dashboard.tiles.DefaultDashboardTileRegistry;
import com.welvitro.ready.db.DashboardRepositoryRegistry;
import com.welvitro.ready.db.init.liquibase.DashboardSchemaChecker;
import com.welvitro.ready.messages.ReadyAPIStartedMessage;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.engio.mbassy.listener.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class DashboardModuleGui extends SimpleModuleGui {

    private final static Logger logger = LoggerFactory.getLogger(DashboardModuleGui.class);
    /**
     * Class looked up inside the update JAR; it must implement DashboardTileRegistry and offer a
     * public (Workspace, DashboardRepositoryRegistry) constructor.
     */
    private static final String updatedTileRegistryClassName = "com.welvitro.ready.dashboard.tiles.UpdatedDashboardTileRegistry";
    private static final MessageSupport messages = MessageSupport.getMessages(DashboardModuleGui.class);

    private JPanel dashboardPanel;
    private Future<?> tilesLoading;
    private final Provider<DefaultDashboardTileRegistry> installedTileRegistryProvider;
    private final DashboardRepositoryRegistry repositoryRegistry;
    private Workspace workspace;
    private ReadyApiEventBus eventBus;
    /**
     * Set only in the constructor and read later by onReadyApiStarted, so the error dialog waits
     * until the application has started.
     */
    private boolean schemaIncompatible = false;

    @Inject
    public DashboardModuleGui(Workspace workspace,
                              ReadyApiEventBus eventBus,
                              Provider<DefaultDashboardTileRegistry> installedTileRegistryProvider,
                              DashboardRepositoryRegistry repositoryRegistry,
                              DashboardSchemaChecker checker) {
        super("Dashboard");
        this.installedTileRegistryProvider = installedTileRegistryProvider;
        this.repositoryRegistry = repositoryRegistry;
        this.workspace = workspace;
        this.eventBus = eventBus;
        // Registering here is what lets the @Handler method below receive ReadyAPIStartedMessage.
        this.eventBus.register(this);

        // The mode changes only if the dashboard is currently enabled; if it is already disabled,
        // the flag stays false and no dialog is shown.
        if(!checker.isCompatibleWithSchema() && Core.isDashboardEnabled()) {
            Core.setDashboardMode(DashboardMode.DATA_COLLECTION_DISABLED);
            schemaIncompatible = true;
        }
        // Called last, so workspace, eventBus and the registries are already assigned when the
        // background task reads them.
        startLoadingTiles();
    }

    private void startLoadingTiles() {
        // Tiles load on the shared thread pool, so dashboardPanel stays null until this task ends;
        // buildUI() and activate() wait for it.
        tilesLoading = SoapUI.getThreadPool().submit(() -> {
            DashboardTileRegistry registry = chooseTileRegistry(workspace);
            // Each static tile is registered on the core event bus before the controller loads tiles.
            for (DashboardTile tile : registry.getStaticTiles()) {
                ReadyApiCoreModule.getEventBus().register(tile);
            }
            // If any earlier step throws, dashboardPanel is never assigned and the error reaches
            // loadedDashboardPanel as an ExecutionException.
            final DashboardController controller = new DashboardController(workspace, registry, eventBus);
            controller.loadTiles();
            dashboardPanel = new DashboardPanel(controller);
            ReadyApiCoreModule.getEventBus().register(dashboardPanel);
        });
    }

    @Handler
    private void onReadyApiStarted(ReadyAPIStartedMessage message) {
        if(schemaIncompatible) {
            // String concatenation binds after the replace call, so only the literal "/db" is
            // converted; on Windows it becomes "\db" and is appended to the data directory path.
            UISupport.showErrorMessage(String.format(messages.get("DashboardModuleGui.ErrorMessage"), ReadyApiPaths.readyApiDataDir().toString() + "/db".replace("/", File.separator)));
        }
    }

    private DashboardTileRegistry chooseTileRegistry(Workspace workspace) {
        // Update info decides the source: present means try the downloaded JAR first, absent means
        // go straight to the installed registry.
        final Optional<DashboardUpdateInfo> updateInfo = Core.getDashboardUpdater().getUpdateInfo();
        if (updateInfo.isPresent()) {
            try {
                return createUpdatedTileRegistry(updateInfo.get(), workspace);
            } catch (Throwable t) {
                logger.error("Unexpected error getting updated tiles - using installed tiles as fallback", t);
            }
        }
        return installedTileRegistryProvider.get();
    }

    private DashboardTileRegistry createUpdatedTileRegistry(DashboardUpdateInfo info, Workspace workspace) throws Exception {
        final File file = ReadyApiPaths.relativeToReadyApiDataDir("dashboard", info.getFileName()).toFile();
        logger.info("Loading updated tiles (version {}) from JAR file {}", info.getDashboardTilesVersion(), file);
        // This class's loader is passed as the parent, so types shared with the JAR, such as
        // DashboardTileRegistry, can resolve through it for the cast below.
        final JarClassLoader jarClassLoader = new JarClassLoader(file, getClass().getClassLoader(), Collections.emptyList());
        final Class<?> tileRegistryClass = jarClassLoader.loadClass(updatedTileRegistryClassName);
        final Constructor<?> constructor = findCompliantConstructor(tileRegistryClass);
        JavaFXUtils.setDefaultLoaderClass(tileRegistryClass);
        return (DashboardTileRegistry)constructor.newInstance(workspace, repositoryRegistry);
    }

    /**
     * getConstructor matches only a public constructor with exactly these two parameter types, and
     * throws NoSuchMethodException otherwise, which chooseTileRegistry turns into the fallback.
     */
    public static Constructor<?> findCompliantConstructor(Class<?> tileRegistryClass) throws NoSuchMethodException {
        return tileRegistryClass.getConstructor(Workspace.class, DashboardRepositoryRegistry.class);
    }

    protected JComponent buildUI() {
        return loadedDashboardPanel();
    }

    private JPanel loadedDashboardPanel() {
        try {
            // Blocks until the background task ends; on failure the error is only logged and the
            // returned panel may be null.
            tilesLoading.get();
        } catch (InterruptedException | ExecutionException e) {
            logger.error("Unexpected error loading the dashboard tiles", e);
        }
        return dashboardPanel;
    }

    public String getModuleToolbarComponentGroupId() {
        // An empty group id.
        return "";
    }

    @Override
    public void activate() {
        super.activate();
        // Every activation waits for loading and adds the same panel instance to the desktop
        // history again.
        DesktopHistory.instance().addEntry(loadedDashboardPanel());
    }

    public boolean canDisplay(Object o) {
        // Only StarterPageModule instances are displayed by this GUI.
        return o instanceof  StarterPageModule;
    }

}
