/*
 * Shows a security test's setup view inside an inspector panel. The view is rebuilt on the Swing
 * thread after each property change of the test. After release removes the listener, changes no
 * longer rebuild the view.
 */
package com.welvitro.ready.security.view;

import com.eviware.soapui.model.Releasable;
import com.eviware.soapui.security.SecurityTest;
import com.welvitro.ready.ui.inspector.IdentifiableInspectorPanel;

import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

/**
 * The Details inspector of a security test; it shows the test anew when the test is renamed, until
 * released.
 */
public class SecurityTestInspectorView extends IdentifiableInspectorPanel implements Releasable
{
	private final SecurityTest securityTest;
	/**
	 * Whatever thread fires the change, showTest is only queued, so the components are rebuilt on
	 * the Swing thread.
	 */
	private final PropertyChangeListener nameListener = e -> SwingUtilities.invokeLater( this::showTest );

	public SecurityTestInspectorView( SecurityTest securityTest )
	{
		super( securityTest );
		this.securityTest = securityTest;
		showTest();
		securityTest.addPropertyChangeListener( nameListener );
	}

	private void showTest()
	{
		// Clearing first keeps a single setup view in the panel; revalidate and repaint then lay
		// out and draw the replacement.
		removeAll();
		add( new SecurityTestSetupView( securityTest ) );
		revalidate();
		repaint();
	}

	@Override
	public void release()
	{
		securityTest.removePropertyChangeListener( nameListener );
	}
}
