/*
 * Lays out, left to right, a Run button and a label such as "Scan pets: 3 scans". Clicking Run
 * starts the test through the facade; the runnable handed to the facade re-enables the button and
 * then calls the closure.
 */
package com.welvitro.ready.security.view;

import com.eviware.soapui.security.SecurityTest;
import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;
import com.welvitro.ready.security.facade.SecurityTestFacade;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import groovy.lang.Closure;

/**
 * The bar above a security test's editor: its Run button runs the test and then calls the closure.
 */
public class SecurityTopPanelView extends JPanel
{
	@Inject
	public SecurityTopPanelView( @Assisted SecurityTestFacade facade, @Assisted SecurityTest securityTest,
			@Assisted Closure closure )
	{
		super( new FlowLayout( FlowLayout.LEFT ) );
		JButton run = new JButton( "Run" );
		run.addActionListener( e -> {
			// The button stays disabled until the facade calls back, so a second click cannot
			// start another run.
			run.setEnabled( false );
			facade.run( () -> {
				run.setEnabled( true );
				closure.call();
			} );
		} );
		add( run );
		add( new JLabel( securityTest.getName() + ": " + securityTest.getSecurityScanCount() + " scans" ) );
	}
}
