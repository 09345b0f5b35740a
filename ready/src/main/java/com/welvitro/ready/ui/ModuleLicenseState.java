package com.welvitro.ready.ui;

/**
 * Whether a module's licence is valid, missing, or whether the module needs none that is known.
 */
public enum ModuleLicenseState {
    LICENSED, NOT_LICENSED, LICENSE_UNAVAILABLE
}
