package com.welvitro.ready.dashboard;

import java.util.List;

/**
 * The tiles the dashboard shows.
 */
public interface DashboardTileRegistry {
    /**
     * Each call may build new tile objects, as the installed registry does.
     */
    List<? extends DashboardTile> getStaticTiles();
}
