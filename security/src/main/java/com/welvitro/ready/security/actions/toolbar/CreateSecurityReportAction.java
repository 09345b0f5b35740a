/*
 * Toolbar action that opens report creation for the latest run of a Secure test. The action is
 * enabled only when its target test has run. It also listens on the event bus for
 * security-test-stopped notifications and re-enables itself when the stopped test's id matches its
 * target's id. The getTargetModelItem override hides a target that has not run, while isTargetTest
 * reads the unfiltered target.
 */
package com.welvitro.ready.security.actions.toolbar;

import com.eviware.soapui.impl.wsdl.actions.testcase.CreateReportAction;
import com.eviware.soapui.plugins.ActionConfiguration;
import com.eviware.soapui.security.ProSecurityTest;
import com.eviware.soapui.security.event.SecurityTestStoppedNotification;
import com.google.inject.Inject;
import com.welvitro.ready.core.event.ReadyApiEventHandler;
import com.welvitro.ready.license.protection.LicensedModule;
import com.welvitro.ready.ui.actions.toolbar.AbstractToolBarAction;

import net.engio.mbassy.listener.Handler;

@ActionConfiguration( targetType = ProSecurityTest.class )
@ReadyApiEventHandler
public class CreateSecurityReportAction extends AbstractToolBarAction<ProSecurityTest>
{
	@Inject
	public CreateSecurityReportAction()
	{
		super( "Create Report", DESCRIPTION,  ProSecurityTest.class );
	}

	@Override
	public void perform( ProSecurityTest target, Object param )
	{
		// Builds a report action for the test's report item under the Secure licensed module and
		// fires it directly with no event.
		new com.eviware.soapui.impl.wsdl.actions.testcase.CreateReportAction(target.getModelItemReport(), LicensedModule.Secure).actionPerformed( null );
	}

	@Override
	public boolean shouldBeEnabledFor(ProSecurityTest target)
	{
		// Needs both the base enablement rule and a completed run, so a never-run test keeps the
		// button disabled.
		return super.shouldBeEnabledFor(target) && target.hasRun();
	}

	@Handler
	public void handleSecurityTestStopped(SecurityTestStoppedNotification notification)
	{
		if (isTargetTest(notification.getTestId()))
		{
			// The id match alone enables the action; hasRun is not checked again here.
			setEnabled(true);
		}
	}


	@Override
	public ProSecurityTest getTargetModelItem()
	{
		ProSecurityTest targetModelItem = super.getTargetModelItem();
		// Example: a target is set but hasRun() is false, so null is returned, as if no target
		// were selected.
		return targetModelItem != null && targetModelItem.hasRun() ? targetModelItem : null;
	}

	boolean isTargetTest( String testId )
	{
		// Calls the superclass getter to avoid the hasRun filter above, so matching depends only
		// on the id.
		ProSecurityTest test = super.getTargetModelItem();
		return test != null && ( test.getId().equals( testId ) );
	}

	/**
	 * Passed to the superclass constructor as the action's description.
	 */
	public static final String DESCRIPTION = "Create a report for the latest run Secure test";
}
