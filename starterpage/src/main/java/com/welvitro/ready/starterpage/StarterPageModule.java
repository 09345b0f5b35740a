/*
 * Declares the starter page module, taking its id and label from ModuleType.STARTER_PAGE and
 * passing StarterPageModuleGui as the class of its GUI to the base module.
 */
package com.welvitro.ready.starterpage;

import com.welvitro.ready.core.module.ModuleType;
import com.welvitro.ready.core.module.support.PrivateReadyApiModule;

public class StarterPageModule extends PrivateReadyApiModule {
    public static final ModuleType MODULE_TYPE = ModuleType.STARTER_PAGE;
    public static final String STARTER_PAGE_MODULE_ID = MODULE_TYPE.getId();
    public static final String MODULE_LABEL = MODULE_TYPE.toString();

    public StarterPageModule() {
        super( STARTER_PAGE_MODULE_ID, MODULE_LABEL, 1, StarterPageModuleGui.class );
    }
}
