package com.welvitro.ready.ui;

/**
 * Applies the settings' limits to the program's databases; this build keeps no database, so there
 * are none to apply.
 */
public class DbLimitsUpdater {
}
