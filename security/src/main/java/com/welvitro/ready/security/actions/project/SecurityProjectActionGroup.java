/*
 * Declares through annotations the actions the security module offers on a WsdlProject: creating a
 * security test, scan defaults, reports, running security tests, an action referenced only by its
 * id, an inserted group of common project actions, the test runner and the project overview.
 * Separator mappings sit between entries, so where each one falls in the list decides how the
 * entries are grouped. The defaultAction string must equal the actionId on the last mapping,
 * because that id is what ties the default to the overview action.
 */
package com.welvitro.ready.security.actions.project;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.support.SecurityTestRunnerAction;
import com.eviware.soapui.impl.wsdl.actions.support.ShowDesktopPanelAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.plugins.ActionMapping.Type;
import com.eviware.soapui.ready.actions.DefaultWsdlProjectActionGroup;
import com.welvitro.ready.security.actions.NewSecurityTestAction;
import com.welvitro.ready.security.actions.toolbar.CreateSecurityReportAction;
import com.welvitro.ready.security.actions.toolbar.RunSecurityTestsAction;
import com.welvitro.ready.security.actions.toolbar.ShowScanDefaultsToolbarAction;

/**
 * Project actions shown by the security module.
 */

@ActionGroup( defaultAction = "ShowDesktopPanelAction", actions = {
	@ActionMapping( actionClass = NewSecurityTestAction.class ),
	@ActionMapping( actionClass = ShowScanDefaultsToolbarAction.class ),
	@ActionMapping( actionClass = CreateSecurityReportAction.class ),
	@ActionMapping( type = Type.SEPARATOR ),
	@ActionMapping( actionClass = RunSecurityTestsAction.class ),
	@ActionMapping( type = Type.SEPARATOR ),
	@ActionMapping( actionId = "AddNewVirtAction" ),
	@ActionMapping( type = Type.SEPARATOR ),
	@ActionMapping( groupId = "CommonProjectActions", type = Type.INSERT),
	@ActionMapping( type = Type.SEPARATOR ),
	@ActionMapping( actionClass = SecurityTestRunnerAction.class ),
	@ActionMapping( type = Type.SEPARATOR ),
	@ActionMapping( actionClass = ShowDesktopPanelAction.class, name = "Show Project Overview", description = "Shows the project overview", actionId = "ShowDesktopPanelAction" ) 
},
	defaultTargetType = WsdlProject.class )
public class SecurityProjectActionGroup extends DefaultWsdlProjectActionGroup
{
	public SecurityProjectActionGroup()
	{
		// Passes this group's id and the label "Project" to DefaultWsdlProjectActionGroup; the id
		// differs from the one the SecurityTest group in this module uses.
		super( "SecurityModuleTopLevelOpenProjectActions", "Project" );
	}
}
