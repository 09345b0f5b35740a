/*
 * Shows a security test's editor on the security module's desktop. The module GUI is resolved
 * through its provider each time perform runs, not at construction. A new editor panel is built by
 * the view factory only when the desktop cannot select one already open for that test.
 */
package com.welvitro.ready.security.actions.securitytest;

import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.eviware.soapui.ui.desktop.SoapUIDesktop;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.welvitro.ready.security.SecurityModuleGui;
import com.welvitro.ready.security.view.SecurityViewFactory;

/**
 * Opens the editor of a security test in the security module's desktop, or selects it when it is
 * open.
 */
public class ShowSecurityTestDesktopPanelAction extends AbstractSoapUIAction<SecurityTest>
{
	private final Provider<SecurityModuleGui> moduleGui;
	private final SecurityViewFactory viewFactory;

	@Inject
	public ShowSecurityTestDesktopPanelAction( Provider<SecurityModuleGui> moduleGui, SecurityViewFactory viewFactory )
	{
		super( "ShowSecurityTestDesktopPanelAction", "Show SecurityTest Editor", "Shows the SecurityTest Editor for this SecurityTest" );
		this.moduleGui = moduleGui;
		this.viewFactory = viewFactory;
	}

	@Override
	public void perform( SecurityTest securityTest, Object param )
	{
		SoapUIDesktop desktop = moduleGui.get().getComponent().getDesktop();
		// A false result from selecting means no panel is open for this test, so only then is one
		// created and shown.
		if( !desktop.selectDesktopPanel( securityTest ) )
			desktop.showDesktopPanel( viewFactory.createSecurityTestDesktopPanel( securityTest ) );
	}
}
