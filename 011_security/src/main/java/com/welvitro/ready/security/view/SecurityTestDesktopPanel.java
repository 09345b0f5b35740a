package com.welvitro.ready.security.view;

import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.ui.support.ModelItemDesktopPanel;
import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.welvitro.ready.security.facade.SecurityTestFacade;
import com.welvitro.ready.security.log.ConnectedSecurityTest;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import groovy.lang.Closure;

/**
 * The editor of a security test: the top bar, the setup and the log of the latest run, which a run
 * from the top bar refreshes.
 */
public class SecurityTestDesktopPanel extends ModelItemDesktopPanel<SecurityTest>
{
	private final JPanel component = new JPanel( new BorderLayout() );

	@Inject
	public SecurityTestDesktopPanel( @Assisted SecurityTest securityTest, SecurityViewFactory viewFactory )
	{
		super( securityTest );
		ConnectedSecurityTest log = viewFactory.createConnectedSecurityTestLog( securityTest );
		component.add( viewFactory.createSecureTopPanelView( new SecurityTestFacade( securityTest ), securityTest,
				new Closure<Object>( this )
				{
					@Override
					public Object call()
					{
						log.refresh();
						return null;
					}
				} ), BorderLayout.NORTH );
		component.add( new JSplitPane( JSplitPane.VERTICAL_SPLIT, viewFactory.createSecurityTestSetupView( securityTest ),
				new JScrollPane( log ) ) );
	}

	@Override
	public JComponent getComponent()
	{
		return component;
	}
}
