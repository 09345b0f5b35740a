/*
 * Registers the security module: its id, label and description all come from ModuleType.SECURE,
 * and the constructor hands them to the base module along with SecurityModuleGui as its GUI class.
 * configure then adds Guice bindings for the view factory and the test creator.
 */
package com.welvitro.ready.security;

import com.eviware.soapui.ready.ClassicGuiReadyApiModule;
import com.eviware.soapui.security.SecurityTestCreator;
import com.google.inject.assistedinject.FactoryModuleBuilder;
import com.welvitro.ready.core.module.ModuleType;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.security.actions.DialogSecurityTestCreator;
import com.welvitro.ready.security.view.SecurityViewFactory;

public class SecurityModule extends ClassicGuiReadyApiModule implements ReadyApiModule {

	public static final ModuleType MODULE_TYPE = ModuleType.SECURE;
	public static final String ID = MODULE_TYPE.getId();
	public static final String MODULE_LABEL = MODULE_TYPE.toString();
    public static final String MODULE_DESCRIPTION = MODULE_TYPE.getDescription();

    public SecurityModule() {
        super(ID, MODULE_LABEL, MODULE_DESCRIPTION, 5, SecurityModuleGui.class);
    }

    @Override
    protected void configure() {
        super.configure();

        // FactoryModuleBuilder generates an assisted-inject implementation of the
        // SecurityViewFactory interface. Like SecurityTestCreator below, it is exposed so code
        // outside this module can inject it.
        install(new FactoryModuleBuilder().build(SecurityViewFactory.class));
        expose(SecurityViewFactory.class);

        bind(SecurityTestCreator.class).to(DialogSecurityTestCreator.class);
        expose(SecurityTestCreator.class);
    }

    @Override
    public String toString() {
        return getName();
    }
}
