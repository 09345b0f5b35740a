/* Stand-in for the host's preferences dialog, which is not rebuilt: it tells where the settings are kept. */
package com.eviware.soapui.actions;

import com.eviware.soapui.SoapUICore;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.core.ReadyApiPaths;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class SoapUIPreferencesAction extends AbstractAction
{
	private static final SoapUIPreferencesAction instance = new SoapUIPreferencesAction();

	public static SoapUIPreferencesAction getInstance()
	{
		return instance;
	}

	private SoapUIPreferencesAction()
	{
		super( "Preferences" );
	}

	public void actionPerformed( ActionEvent e )
	{
		UISupport.showInfoMessage( "The settings are kept in " + ReadyApiPaths.relativeToReadyApiDataDir( SoapUICore.DEFAULT_SETTINGS_FILE ) );
	}
}
