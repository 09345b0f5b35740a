/*
 * Registers the APIs module with the framework, taking its ID, label and description from
 * ModuleType.PROJECTS and naming ApisModuleGui as the class that supplies its user interface.
 */
package com.welvitro.ready.apis;

import com.eviware.soapui.ready.ClassicGuiReadyApiModule;
import com.welvitro.ready.core.module.ModuleType;
import com.welvitro.ready.core.module.ReadyApiModule;

public class ApisModule extends ClassicGuiReadyApiModule implements ReadyApiModule{

    /**
     * The three constants below are read from this one enum value, so the module's ID, label and
     * description always describe the same module type.
     */
    public static final ModuleType MODULE_TYPE = ModuleType.PROJECTS;
    public static final String ID = MODULE_TYPE.getId();
    public static final String MODULE_LABEL = MODULE_TYPE.toString();
    public static final String DESCRIPTION = MODULE_TYPE.getDescription();

    public ApisModule(){
        super(ID, MODULE_LABEL, 2, ApisModuleGui.class);
    }

    @Override
    protected void configure() {
        super.configure();
    }


    @Override
    public String toString() {
        return getName();
    }
}
