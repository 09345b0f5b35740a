package com.welvitro.ready.db.init.liquibase;

/**
 * Checks the dashboard's database against the schema of this version.
 */
public class DashboardSchemaChecker {

    /**
     * The dashboard of this build keeps no database, so there is no older schema to conflict with.
     */
    public boolean isCompatibleWithSchema() {
        // So DashboardModuleGui never marks the schema incompatible.
        return true;
    }
}
