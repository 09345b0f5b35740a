package com.welvitro.ready.ui.performance;

import com.welvitro.ready.core.module.ModuleType;

/**
 * A module of the main window that the GUI driver can show.
 */
public enum ReadyApiTool {
    STARTER_PAGE(ModuleType.STARTER_PAGE), PROJECTS(ModuleType.PROJECTS), SECURE(ModuleType.SECURE);

    private final ModuleType moduleType;

    ReadyApiTool(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * Returns the id of the mapped module type, not the constant's name.
     */
    public String getId() {
        return moduleType.getId();
    }
}
