/*
 * Enabled whenever at least one security test is found at or below the target. perform searches
 * again and starts each test through its own facade with no completion callback, so the tests are
 * handed to the thread pool one after another without waiting for any to finish.
 */
package com.welvitro.ready.security.actions.toolbar;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.security.SecurityTest;
import com.google.inject.Inject;
import com.welvitro.ready.security.facade.SecurityTestFacade;
import com.welvitro.ready.ui.actions.toolbar.AbstractToolBarAction;

/**
 * Runs the selected security test, or all the security tests below the selected item.
 */
public class RunSecurityTestsAction extends AbstractToolBarAction<ModelItem>
{
	@Inject
	public RunSecurityTestsAction()
	{
		super( "Run Security Tests", "Runs the security tests", ModelItem.class );
	}

	@Override
	public boolean shouldBeEnabledFor( ModelItem target )
	{
		return !SecurityTestFacade.findSecurityTests( target ).isEmpty();
	}

	@Override
	public void perform( ModelItem target, Object param )
	{
		for( SecurityTest securityTest : SecurityTestFacade.findSecurityTests( target ) )
			new SecurityTestFacade( securityTest ).run( null );
	}
}
