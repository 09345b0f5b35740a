package com.welvitro.ready.emptymodule.servicev;

import com.welvitro.ready.emptymodule.EmptyModule;
import com.welvitro.servicev.SvpModule;

/**
 * Takes the place of the disabled virtualization module; the actions of this package offer to
 * enable it.
 */
public class EmptyServiceVModule extends EmptyModule
{
	public EmptyServiceVModule()
	{
		// Same ID and label as SvpModule, which ReadyApiUiModule installs instead when it is
		// enabled.
		super( SvpModule.ID, SvpModule.MODULE_LABEL, 6 );
	}
}
