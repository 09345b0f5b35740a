package com.welvitro.ready.emptymodule.load;

import com.eviware.loadui.ui.LoadUIUIModule;
import com.welvitro.ready.emptymodule.EmptyModule;

/**
 * Takes the place of the disabled load-test module; the actions of this package offer to enable it.
 */
public class EmptyLoadUINgModule extends EmptyModule
{
	public EmptyLoadUINgModule()
	{
		// Reuses the disabled module's own ID and label rather than new ones.
		super( LoadUIUIModule.ID, LoadUIUIModule.MODULE_LABEL, 4 );
	}
}
