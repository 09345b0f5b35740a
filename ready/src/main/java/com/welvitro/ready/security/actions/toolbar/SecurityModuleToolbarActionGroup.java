/*
 * Declares the security module's toolbar. The ActionGroup annotation lists five actions, each
 * mapped with a display name, an icon path and the toolbar flag, while the class only passes two
 * identifiers to DefaultSoapUIActionGroup.
 */
package com.welvitro.ready.security.actions.toolbar;

import com.eviware.soapui.impl.wsdl.actions.project.SaveProjectAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

/**
 * Entries appear in this order; the save entry reuses the generic project save action and is the
 * only mapping without a description.
 */
@ActionGroup(actions = {
        @ActionMapping(actionClass = RunSecurityTestsAction.class, name = "Run  ", isToolbarAction = true, description = "Run security test",
                iconPath = "/start_toolbar_icon.png"),
        @ActionMapping(actionClass = NewSecurityTestToolbarAction.class, name = "New", isToolbarAction = true, description = "Create new security test",
                iconPath = "/security_test_toolbar.png"),
        @ActionMapping(actionClass = SaveProjectAction.class, name = "Save", isToolbarAction = true,
                iconPath = "/save-icon.png"),
        @ActionMapping(actionClass = ShowScanDefaultsToolbarAction.class, name = "Scan defaults", isToolbarAction = true,
                description = "Show security scan defaults",
                iconPath = "/security_scan_defaults_toolbar_icon.png"),
        @ActionMapping(actionClass = CreateSecurityReportAction.class, name = "Report", isToolbarAction = true,
                description = "Create a report for the latest run Secure test",
                iconPath = "/report_toolbar_icon.png")
})
public class SecurityModuleToolbarActionGroup extends DefaultSoapUIActionGroup {
    public SecurityModuleToolbarActionGroup() {
        // Both strings go unchanged to the parent constructor, and nothing else is set here.
        super("SecurityModuleToolbarActions", "SecurityModuleToolBar");
    }
}
