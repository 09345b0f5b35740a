/*
 * Declares the factory that builds the security module's views from model objects: the desktop
 * panel, setup view and connected log for a SecurityTest, a top panel that pairs a
 * SecurityTestFacade with its SecurityTest, a comparison view for any ModelItem, and the
 * new-security-test view for a Project.
 */
package com.welvitro.ready.security.view;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.security.SecurityTest;
import com.welvitro.ready.security.facade.SecurityTestFacade;
import com.welvitro.ready.security.log.ConnectedSecurityTest;
import com.welvitro.ready.security.view.creation.NewSecurityTestView;
import com.welvitro.ready.security.view.history.CompareSecurityTestView;

public interface SecurityViewFactory
{
	SecurityTestDesktopPanel createSecurityTestDesktopPanel( SecurityTest securityTest );

	SecurityTestSetupView createSecurityTestSetupView( SecurityTest securityTest );

	/**
	 * Callers pass both the facade and the SecurityTest, since the method takes them as separate
	 * arguments.
	 */
	SecurityTopPanelView createSecureTopPanelView( SecurityTestFacade securityTestModel, SecurityTest securityTest );
	
	ConnectedSecurityTest createConnectedSecurityTestLog( SecurityTest securityTest );

	CompareSecurityTestView createCompareSecurityTestView( ModelItem modelItem );

	NewSecurityTestView createNewSecurityTestView( Project project, boolean showDetails );
}
