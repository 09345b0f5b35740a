package com.welvitro.ready.dashboard;

import javax.swing.JComponent;

/**
 * One tile of the dashboard: a titled view.
 */
public interface DashboardTile {
    String getTitle();

    /**
     * DashboardPanel calls this once per tile and adds the result.
     */
    JComponent getComponent();
}
