/* Stand-in for the host's core of a program of its own; prepareUI sets up Swing dialogs. */
package com.eviware.soapui;

import com.eviware.soapui.support.UISupport;
import com.eviware.x.impl.swing.SwingDialogs;
import com.google.inject.Injector;

public class StandaloneSoapUICore extends SoapUICore
{
	public StandaloneSoapUICore( Injector injector, String settingsFile )
	{
		super( injector, settingsFile );
	}

	public void prepareUI()
	{
		if( !UISupport.isHeadless() )
			UISupport.setDialogs( new SwingDialogs( UISupport.getMainFrame() ) );
	}
}
