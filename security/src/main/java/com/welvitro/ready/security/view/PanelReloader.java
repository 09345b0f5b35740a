/*
 * Keeps a Reloadable panel in step with the project's test structure. It listens to the project,
 * to every test suite and to every security test; any add or remove event, or any property change
 * of a security test, calls reload. Reload registers again on the current security tests and
 * queues the panel's reload on the Swing thread. After release, nothing is listened to, and
 * reloads already queued do nothing.
 */
package com.welvitro.ready.security.view;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.Releasable;
import com.eviware.soapui.model.project.ProjectListener;
import com.eviware.soapui.model.testsuite.TestCase;
import com.eviware.soapui.model.testsuite.TestSuite;
import com.eviware.soapui.model.testsuite.TestSuiteListener;
import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.ui.Reloadable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

/**
 * Reloads a panel on the Swing thread when a test suite, test case or security test of the project
 * is added or removed, or a security test is renamed, until released.
 */
public class PanelReloader implements ProjectListener, TestSuiteListener, PropertyChangeListener, Releasable
{
	private final WsdlProject project;
	private final Reloadable reloadable;
	/**
	 * Written by release and read inside the lambda run later on the Swing thread; volatile so
	 * that read sees the latest value.
	 */
	private volatile boolean released;

	public PanelReloader( WsdlProject project, Reloadable reloadable )
	{
		this.project = project;
		this.reloadable = reloadable;
		project.addProjectListener( this );
		project.getTestSuiteList().forEach( testSuite -> testSuite.addTestSuiteListener( this ) );
		listenToNames( true );
	}

	/**
	 * Listens to the names of the project's security tests once each, or to none.
	 */
	private void listenToNames( boolean listen )
	{
		for( TestSuite testSuite : project.getTestSuiteList() )
			for( TestCase testCase : testSuite.getTestCaseList() )
				for( SecurityTest securityTest : testCase.getSecurityTestList() )
				{
					// Removing before adding keeps a single registration per test, even though
					// this runs on every reload; with listen false, tests are only unregistered.
					securityTest.removePropertyChangeListener( this );
					if( listen )
						securityTest.addPropertyChangeListener( this );
				}
	}

	@Override
	public void propertyChange( PropertyChangeEvent event )
	{
		reload();
	}

	private void reload()
	{
		// Scanning again picks up security tests that came with a new suite or test case; once
		// released it passes false and only unregisters.
		listenToNames( !released );
		SwingUtilities.invokeLater( () -> {
			// Checked again on the Swing thread because release can come between queuing this and
			// running it.
			if( !released )
				reloadable.reload();
		} );
	}

	@Override
	public void testSuiteAdded( TestSuite testSuite )
	{
		// Without its own listener, a new suite's test case and security test events would never
		// arrive.
		testSuite.addTestSuiteListener( this );
		reload();
	}

	@Override
	public void testSuiteRemoved( TestSuite testSuite )
	{
		testSuite.removeTestSuiteListener( this );
		reload();
	}

	@Override
	public void testCaseAdded( TestCase testCase )
	{
		reload();
	}

	@Override
	public void testCaseRemoved( TestCase testCase )
	{
		reload();
	}

	@Override
	public void securityTestAdded( SecurityTest securityTest )
	{
		reload();
	}

	@Override
	public void securityTestRemoved( SecurityTest securityTest )
	{
		reload();
	}

	@Override
	public void release()
	{
		// Set before unregistering, so any reload already queued sees it and skips the panel
		// reload.
		released = true;
		project.removeProjectListener( this );
		project.getTestSuiteList().forEach( testSuite -> testSuite.removeTestSuiteListener( this ) );
		listenToNames( false );
	}
}
