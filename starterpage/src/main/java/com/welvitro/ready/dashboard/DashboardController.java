/*
 * Holds the dashboard's tile list. loadTiles fills it from the registry's static tiles, and
 * getTiles hands out that same list rather than a copy. Until loadTiles runs, the list is empty.
 */
package com.welvitro.ready.dashboard;

import com.eviware.soapui.model.workspace.Workspace;
import com.welvitro.ready.core.event.bus.ReadyApiEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the dashboard's tiles from a registry.
 */
public class DashboardController {
    private final DashboardTileRegistry registry;
    private final List<DashboardTile> tiles = new ArrayList<>();

    public DashboardController(Workspace workspace, DashboardTileRegistry registry, ReadyApiEventBus eventBus) {
        this.registry = registry;
    }

    public void loadTiles() {
        // Clearing first means repeated loads replace the tiles instead of adding duplicates.
        tiles.clear();
        tiles.addAll(registry.getStaticTiles());
    }

    public List<DashboardTile> getTiles() {
        return tiles;
    }
}
