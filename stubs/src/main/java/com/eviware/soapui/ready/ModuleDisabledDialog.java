/* Stand-in for the host's message that a module is not enabled. */
package com.eviware.soapui.ready;

import javax.swing.JOptionPane;

public class ModuleDisabledDialog extends JOptionPane
{
	private final String title;

	public ModuleDisabledDialog( String moduleId, String moduleLabel )
	{
		super( "The " + moduleLabel + " module (" + moduleId + ") is not enabled. Enable it in the preferences and restart.",
				INFORMATION_MESSAGE );
		title = moduleLabel;
	}

	public String getTitle()
	{
		return title;
	}
}
