/* Stand-in for the host's module with a classic GUI (see ClassicModuleGui), installed in the program's injector. */
package com.eviware.soapui.ready;

import com.welvitro.ready.core.module.ModuleGui;
import com.welvitro.ready.core.module.support.PrivateReadyApiModule;

public class ClassicGuiReadyApiModule extends PrivateReadyApiModule
{
	public ClassicGuiReadyApiModule( String id, String label, int menuPosition, Class<? extends ModuleGui> guiClass )
	{
		super( id, label, menuPosition, guiClass );
	}

	public ClassicGuiReadyApiModule( String id, String label, String description, int menuPosition,
			Class<? extends ModuleGui> guiClass )
	{
		super( id, label, description, menuPosition, guiClass );
	}
}
