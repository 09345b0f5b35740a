/*
 * Builds a DashboardModuleGui on a new workspace file in a temporary folder. The tile registry
 * comes from a supplier that sleeps 300 ms before returning a DefaultDashboardTileRegistry. The
 * test passes only if getComponent still returns a DashboardPanel despite that delay.
 */
package com.welvitro.ready.starterpage;

import static org.junit.Assert.assertTrue;

import com.eviware.soapui.impl.WorkspaceImpl;
import com.welvitro.ready.core.event.bus.ReadyApiEventBus;
import com.welvitro.ready.dashboard.tiles.DashboardPanel;
import com.welvitro.ready.dashboard.tiles.DefaultDashboardTileRegistry;
import com.welvitro.ready.db.DashboardRepositoryRegistry;
import com.welvitro.ready.db.init.liquibase.DashboardSchemaChecker;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DashboardModuleGuiTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void componentIsTheDashboardOnceTheTilesLoadedInTheBackgroundAreThere() throws Exception {
        WorkspaceImpl workspace = new WorkspaceImpl(new File(folder.getRoot(), "workspace.xml"));
        // The same repository registry goes both to the gui and to the registry the supplier
        // returns.
        DashboardRepositoryRegistry repositories = new DashboardRepositoryRegistry();
        DashboardModuleGui gui = new DashboardModuleGui(workspace, new ReadyApiEventBus(), () -> {
            try {
                // The delay makes the registry arrive late, so the assertion covers a registry
                // loaded in the background.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupted sleep ends the supplier with an unchecked exception instead of
                // returning a registry.
                throw new IllegalStateException(e);
            }
            return new DefaultDashboardTileRegistry(workspace, repositories);
        }, repositories, new DashboardSchemaChecker());
        assertTrue(gui.getComponent() instanceof DashboardPanel);
    }
}
