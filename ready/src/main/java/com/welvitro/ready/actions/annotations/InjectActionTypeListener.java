package com.welvitro.ready.actions.annotations;

import com.eviware.soapui.support.action.SoapUIAction;
import com.eviware.soapui.support.action.SoapUIActionRegistry;
import com.google.inject.Provider;
import com.google.inject.TypeLiteral;
import com.google.inject.spi.InjectionListener;
import com.google.inject.spi.TypeEncounter;
import com.google.inject.spi.TypeListener;

/**
 * Makes every action that the injector creates known to the action registry by its id, so that it
 * can be found by id (e.g. by the GUI driver) although no action group names it.
 */
public class InjectActionTypeListener implements TypeListener {
    @Override
    public <I> void hear(TypeLiteral<I> type, TypeEncounter<I> encounter) {
        // Only SoapUIAction types get an injection listener. Other types are left alone.
        if (SoapUIAction.class.isAssignableFrom(type.getRawType())) {
            Provider<SoapUIActionRegistry> registry = encounter.getProvider(SoapUIActionRegistry.class);
            encounter.register((InjectionListener<I>) action -> {
                String id = ((SoapUIAction<?>) action).getId();
                // Locking the registry makes check and add one step, so the first action built
                // with an id is kept and later ones are not added.
                synchronized (registry.get()) {
                    // An action whose id is null is never registered.
                    if (id != null && registry.get().getAction(id) == null) {
                        registry.get().addAction(id, (SoapUIAction<?>) action);
                    }
                }
            });
        }
    }
}
