/*
 * Declares the factory for the security module's views and panels. Each method builds one view,
 * either from a security test, from a project, or from a generic model item. Callers depend only
 * on this interface and not on how the views are built.
 */
package com.welvitro.ready.security.view;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.security.SecurityTest;
import com.welvitro.ready.security.facade.SecurityTestFacade;
import com.welvitro.ready.security.log.ConnectedSecurityTest;
import com.welvitro.ready.security.view.creation.NewSecurityTestView;
import com.welvitro.ready.security.view.history.CompareSecurityTestView;

import groovy.lang.Closure;

public interface SecurityViewFactory
{
	public SecurityTestDesktopPanel createSecurityTestDesktopPanel(SecurityTest securityTest );

    public SecurityTestSetupView createSecurityTestSetupView( SecurityTest securityTest );

    /**
     * Takes both a facade and the test, plus a Groovy closure that is handed to the created view.
     */
    public SecurityTopPanelView createSecureTopPanelView( SecurityTestFacade facade, SecurityTest sTest, Closure closure);

    public ConnectedSecurityTest createConnectedSecurityTestLog(SecurityTest test );

    public CompareSecurityTestView createCompareSecurityTestView(ModelItem modelItem );

    /**
     * The openWizard flag is forwarded so the view can decide whether to open a wizard on
     * creation.
     */
    public NewSecurityTestView createNewSecurityTestView( Project project, boolean openWizard );
}
