package com.welvitro.ready.security.view;

import com.eviware.soapui.security.SecurityTest;
import com.welvitro.ready.ui.inspector.IdentifiableInspectorPanel;

/**
 * The Details inspector of a security test.
 */
public class SecurityTestInspectorView extends IdentifiableInspectorPanel
{
	public SecurityTestInspectorView( SecurityTest securityTest )
	{
		super( securityTest );
		add( new SecurityTestSetupView( securityTest ) );
	}
}
