package com.welvitro.ready.util;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

/**
 * Sizes for the screen's resolution.
 */
public class ScreenHelper {

    /**
     * The size, given for a 96 dpi screen, scaled to this screen's resolution.
     */
    public static Dimension getScaledDimension(int width, int height) {
        // The scale is never below 1 and is 1 when headless. For example, 144 dpi gives 1.5, so
        // 400x300 becomes 600x450; the int cast truncates fractions.
        double scale = GraphicsEnvironment.isHeadless() ? 1 : Math.max(1, Toolkit.getDefaultToolkit().getScreenResolution() / 96.0);
        return new Dimension((int) (width * scale), (int) (height * scale));
    }
}
