/* Stand-in for the host's message that a module is not enabled; it offers to enable it. */
package com.eviware.soapui.ready;

import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.preferences.UserPreferences;

import javax.swing.JOptionPane;

public class ModuleDisabledDialog extends JOptionPane
{
	private final String moduleId;
	private final String title;

	public ModuleDisabledDialog( String moduleId, String moduleLabel )
	{
		super( "The " + moduleLabel + " module is not enabled. Enable it now?", QUESTION_MESSAGE, YES_NO_OPTION );
		this.moduleId = moduleId;
		title = moduleLabel;
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * After the dialog closed: stores the module as enabled when the user said yes, and offers the
	 * restart that the change needs.
	 */
	public void closed()
	{
		if( Integer.valueOf( YES_OPTION ).equals( getValue() ) )
		{
			new UserPreferences().enableModule( moduleId );
			UISupport.promptForRestart( "Enable " + title );
		}
	}
}
