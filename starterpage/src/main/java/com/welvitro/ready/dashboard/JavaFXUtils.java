package com.welvitro.ready.dashboard;

/**
 * JavaFX helpers of the dashboard: the class whose loader finds the tiles' resources.
 */
public class JavaFXUtils {
    /**
     * Volatile, because the setter runs on a pool thread while tiles load.
     */
    private static volatile Class<?> defaultLoaderClass = JavaFXUtils.class;

    public static void setDefaultLoaderClass(Class<?> loaderClass) {
        defaultLoaderClass = loaderClass;
    }
}
