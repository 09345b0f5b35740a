/*
 * Always enabled, whatever the target. perform shows one info message that lists
 * SecurityTest.SCAN_TYPES, the same list a new security test takes its scan count from.
 */
package com.welvitro.ready.security.actions.toolbar;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.UISupport;
import com.google.inject.Inject;
import com.welvitro.ready.ui.actions.toolbar.AbstractToolBarAction;

/**
 * Tells the kinds of scan that a new security test gets.
 */
public class ShowScanDefaultsToolbarAction extends AbstractToolBarAction<ModelItem>
{
	@Inject
	public ShowScanDefaultsToolbarAction()
	{
		super( "Scan Defaults", "Shows the security scan defaults", ModelItem.class );
	}

	@Override
	public boolean shouldBeEnabledFor( ModelItem target )
	{
		return true;
	}

	@Override
	public void perform( ModelItem target, Object param )
	{
		// A header line comes first, then one scan type per line.
		UISupport.showInfoMessage( "A new security test gets these scans, each sending its TestCase's requests once:\n"
				+ String.join( "\n", SecurityTest.SCAN_TYPES ) );
	}
}
