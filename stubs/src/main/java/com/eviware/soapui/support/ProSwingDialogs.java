/* Stand-in for the host's Swing dialogs of the full product, parented on the main window. */
package com.eviware.soapui.support;

import com.eviware.x.impl.swing.SwingDialogs;

import javax.swing.JFrame;

public class ProSwingDialogs extends SwingDialogs
{
	public ProSwingDialogs( JFrame mainWindow )
	{
		super( mainWindow );
	}
}
