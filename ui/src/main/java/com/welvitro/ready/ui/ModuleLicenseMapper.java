/*
 * Maps module ID strings to the license modules that unlock them, and asks the license service
 * whether any of those licenses is valid.
 */
package com.welvitro.ready.ui;

import com.google.inject.Inject;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.protection.LicensedModule;

import java.util.HashMap;
import java.util.Map;

public class ModuleLicenseMapper {
    /**
     * Filled once at class load. getFirstLicensedModuleForReadyApiModule uses index 0, and each
     * entry here holds exactly one license.
     */
    private final static Map<String, LicensedModule[]> MODULES_TO_LICENSES = new HashMap<>();

    static {
        MODULES_TO_LICENSES.put("SoapUiNGModule", new LicensedModule[] { LicensedModule.SoapUIPro });
        MODULES_TO_LICENSES.put("ServiceVirtualizationModule", new LicensedModule[] { LicensedModule.ServiceV });
        MODULES_TO_LICENSES.put("LoadUINGModule", new LicensedModule[] { LicensedModule.loadUI });
    }

    private LicenseManagerServiceFactory licenseManagerServiceFactory;

    @Inject
    public ModuleLicenseMapper(LicenseManagerServiceFactory licenseManagerServiceFactory) {
        this.licenseManagerServiceFactory = licenseManagerServiceFactory;
    }

    /**
     * An unknown ID gives LICENSE_UNAVAILABLE. Otherwise, the first listed license that is valid
     * gives LICENSED, and no valid license, or an empty array, gives NOT_LICENSED. For example,
     * "LoadUINGModule" is LICENSED only if the loadUI license manager reports a valid license.
     */
    public ModuleLicenseState getLicenseStateForModule(String moduleId) {
        LicensedModule[] licenses = MODULES_TO_LICENSES.get(moduleId);

        if (licenses == null) {
            return ModuleLicenseState.LICENSE_UNAVAILABLE;
        } else {
            for (LicensedModule licensedModule : licenses) {
                if (licenseManagerServiceFactory.getLicenseManagerServiceForModule(licensedModule).isLicenseValid()) {
                    return ModuleLicenseState.LICENSED;
                }
            }
        }

        return ModuleLicenseState.NOT_LICENSED;
    }

    /**
     * Returns null for an unknown ID or an empty array, so callers must handle null.
     */
    public LicensedModule getFirstLicensedModuleForReadyApiModule(String moduleId) {
        LicensedModule[] licensedModules = MODULES_TO_LICENSES.get(moduleId);

        if (licensedModules == null || licensedModules.length == 0) {
            return null;
        } else {
            return licensedModules[0];
        }
    }
}
