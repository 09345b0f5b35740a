/*
 * Lays out the controller's tiles once, at construction, each in a panel with a titled border.
 * Tiles loaded into the controller afterwards do not appear in a panel already built.
 */
package com.welvitro.ready.dashboard.tiles;

import com.welvitro.ready.dashboard.DashboardController;
import com.welvitro.ready.dashboard.DashboardTile;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The dashboard: the controller's tiles in a grid, each under its title.
 */
public class DashboardPanel extends JPanel {

    public DashboardPanel(DashboardController controller) {
        // Zero rows lets the grid add rows as needed in two columns with 8-pixel gaps: five tiles
        // take three rows.
        super(new GridLayout(0, 2, 8, 8));
        for (DashboardTile tile : controller.getTiles()) {
            JPanel tilePanel = new JPanel(new BorderLayout());
            tilePanel.setBorder(BorderFactory.createTitledBorder(tile.getTitle()));
            tilePanel.add(tile.getComponent());
            add(tilePanel);
        }
    }
}
