package com.welvitro.ready.emptymodule.secure;

import com.eviware.soapui.security.SecurityTestCreator;
import com.welvitro.ready.emptymodule.EmptyModule;
import com.welvitro.ready.security.SecurityModule;

/**
 * Takes the place of the disabled security module: security tests created anywhere offer to enable
 * it.
 */
public class EmptySecureModule extends EmptyModule
{
	public EmptySecureModule()
	{
		super( SecurityModule.ID, SecurityModule.MODULE_LABEL, 5 );
	}

	@Override
	protected void configure()
	{
		bind( SecurityTestCreator.class ).to( NoSecurityTestCreator.class );
		// Exposed so that code outside this module can inject the creator; without it the binding
		// stays private to the module.
		expose( SecurityTestCreator.class );
	}
}
