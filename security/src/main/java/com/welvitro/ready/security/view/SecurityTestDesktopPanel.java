package com.welvitro.ready.security.view;

import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.ui.support.ModelItemDesktopPanel;
import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.welvitro.ready.security.facade.SecurityTestFacade;
import com.welvitro.ready.security.log.ConnectedSecurityTest;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import groovy.lang.Closure;

/**
 * The editor of a security test: the top bar, the setup and the log of the latest run, which a run
 * from the top bar refreshes; they show the test anew when it is renamed.
 */
public class SecurityTestDesktopPanel extends ModelItemDesktopPanel<SecurityTest>
{
	private final JPanel component = new JPanel( new BorderLayout() );
	private final SecurityViewFactory viewFactory;
	/**
	 * Fires on any property change and rebuilds on the Swing thread, since build touches
	 * components.
	 */
	private final PropertyChangeListener nameListener = e -> SwingUtilities.invokeLater( this::build );

	@Inject
	public SecurityTestDesktopPanel( @Assisted SecurityTest securityTest, SecurityViewFactory viewFactory )
	{
		super( securityTest );
		this.viewFactory = viewFactory;
		build();
		// Added after the first build, so the constructor does not rebuild twice.
		securityTest.addPropertyChangeListener( nameListener );
	}

	/**
	 * Builds the views of the test anew, as when it is renamed.
	 */
	private void build()
	{
		SecurityTest securityTest = getModelItem();
		// Cleared first so that repeated builds do not stack views.
		component.removeAll();
		// A new log on every build; the closure below refreshes this one.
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
		// Makes the layout pick up the replaced children.
		component.revalidate();
	}

	@Override
	public boolean onClose( boolean canCancel )
	{
		// Without this, the test would keep the closed panel alive and keep rebuilding it. Closing
		// is never refused.
		getModelItem().removePropertyChangeListener( nameListener );
		return true;
	}

	@Override
	public JComponent getComponent()
	{
		return component;
	}
}
