/*
 * Supplies the dashboard's single tile, titled "APIs". Its component is an HTML label with the
 * workspace's API statistics from ApiStatisticsCallback.
 */
package com.welvitro.ready.dashboard.tiles;

import com.eviware.soapui.model.workspace.Workspace;
import com.google.inject.Inject;
import com.welvitro.ready.dashboard.DashboardTile;
import com.welvitro.ready.dashboard.DashboardTileRegistry;
import com.welvitro.ready.db.DashboardRepositoryRegistry;
import com.welvitro.ready.starterpage.ApiStatistics;
import com.welvitro.ready.starterpage.ApiStatisticsCallback;

import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * The installed tiles: the API statistics of the workspace.
 */
public class DefaultDashboardTileRegistry implements DashboardTileRegistry {
    private final Workspace workspace;

    @Inject
    public DefaultDashboardTileRegistry(Workspace workspace, DashboardRepositoryRegistry repositoryRegistry) {
        this.workspace = workspace;
    }

    @Override
    public List<? extends DashboardTile> getStaticTiles() {
        // A singleton list always holds exactly this one tile and cannot be changed.
        return Collections.singletonList(new DashboardTile() {
            public String getTitle() {
                return "APIs";
            }

            public JComponent getComponent() {
                // The statistics are computed again on each getComponent call, so a component
                // shows the workspace as it is when built.
                ApiStatistics stats = new ApiStatisticsCallback(workspace).getApiStats();
                // The <br> tags put each count on its own line; StarterPageModuleTest's workspace
                // would read APIs 4, functional 2, load 1, security 1, virtualized 2.
                return new JLabel("<html>APIs: " + stats.getTotal() + "<br>with functional tests: " + stats.getFunctional()
                        + "<br>with load tests: " + stats.getLoad() + "<br>with security tests: " + stats.getSecurity()
                        + "<br>virtualized: " + stats.getVirtualized() + "</html>");
            }
        });
    }
}
