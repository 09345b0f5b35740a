/*
 * Maps application module IDs to the licensed products that can unlock them and asks a
 * LicenseManagerServiceFactory whether any of them holds a valid license. An unmapped ID is
 * reported as LICENSE_UNAVAILABLE, a mapped ID with no valid license as NOT_LICENSED, and the
 * first valid license found gives LICENSED.
 */
package com.welvitro.ready.ui;

import com.eviware.loadui.ui.LoadUIUIModule;
import com.google.inject.Inject;
import com.welvitro.ready.functional.FunctionalModule;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.protection.LicensedModule;
import com.welvitro.ready.security.SecurityModule;
import com.welvitro.servicev.SvpModule;

import java.util.HashMap;
import java.util.Map;

public class ModuleLicenseMapper {
    /**
     * Filled once in the static block with four entries, each mapping to a single-element array.
     */
    private static final Map<String, LicensedModule[]> MODULES_TO_LICENSES = new HashMap<String, LicensedModule[]>();

    static {
        MODULES_TO_LICENSES.put(FunctionalModule.ID, new LicensedModule[]{LicensedModule.SoapUIPro});
        MODULES_TO_LICENSES.put(SvpModule.ID, new LicensedModule[]{LicensedModule.ServiceV});
        MODULES_TO_LICENSES.put(LoadUIUIModule.ID, new LicensedModule[]{LicensedModule.loadUI});
        MODULES_TO_LICENSES.put(SecurityModule.ID, new LicensedModule[]{LicensedModule.Secure});
    }

    private LicenseManagerServiceFactory licenseManagerServiceFactory;

    @Inject
    public ModuleLicenseMapper(LicenseManagerServiceFactory licenseManagerServiceFactory) {
        this.licenseManagerServiceFactory = licenseManagerServiceFactory;
    }

    public ModuleLicenseState getLicenseStateForModule(String readyApiModuleId) {
        // An ID with no entry, including null, gets null from the map and is reported as
        // unavailable, not as unlicensed.
        LicensedModule[] licensedModules = MODULES_TO_LICENSES.get(readyApiModuleId);
        if(licensedModules == null) {
            return ModuleLicenseState.LICENSE_UNAVAILABLE;
        }
        for (LicensedModule licensedModule : licensedModules) {
            // Returns on the first product whose license manager reports a valid license, so later
            // entries are not queried.
            if(licenseManagerServiceFactory.getLicenseManagerServiceForModule(licensedModule).isLicenseValid()) {
                return ModuleLicenseState.LICENSED;
            }
        }
        return ModuleLicenseState.NOT_LICENSED;
    }

    public LicensedModule getFirstLicensedModuleForReadyApiModule(String readyApiModuleId) {
        LicensedModule[] licensedModules = MODULES_TO_LICENSES.get(readyApiModuleId);
        // Returns null for an unmapped ID or an empty array; otherwise the first array entry, with
        // no license check.
        if(licensedModules == null || licensedModules.length == 0) {
            return null;
        }
        return licensedModules[0];
    }
}
