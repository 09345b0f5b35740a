/*
 * Declares through annotations the actions the security module offers on a SecurityTest: opening
 * its editor, options, the runner, and clone, rename and delete, each with the key stroke given in
 * its mapping. The defaultAction string matches the actionId of the first mapping, which is how
 * the editor action becomes the default, so renaming one requires renaming the other. Separator
 * mappings split the list into groups by their position.
 */
package com.welvitro.ready.security.actions.securitytest;

import com.eviware.soapui.impl.wsdl.actions.iface.tools.soapui.SecurityTestSecurityTestRunnerAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.plugins.ActionMapping.Type;
import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.security.actions.CloneSecurityTestAction;
import com.eviware.soapui.security.actions.DeleteSecurityTestAction;
import com.eviware.soapui.security.actions.RenameSecurityTestAction;
import com.eviware.soapui.security.actions.SecurityTestOptionsAction;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

/**
 * SecurityTest actions shown by the security module.
 */

@ActionGroup( defaultAction = "ShowSecurityTestDesktopPanelAction", actions = {
	@ActionMapping( actionClass = ShowSecurityTestDesktopPanelAction.class, name = "Show SecurityTest Editor", description = "Shows the SecurityTest Editor for this SecurityTest", keyStroke = "ENTER", actionId = "ShowSecurityTestDesktopPanelAction" ),
	@ActionMapping( type = Type.SEPARATOR ),
	@ActionMapping( actionClass = SecurityTestOptionsAction.class, keyStroke = "menu shift O", iconPath = "/options.gif" ),
	@ActionMapping( type = Type.SEPARATOR ),
	@ActionMapping( actionClass = SecurityTestSecurityTestRunnerAction.class ),
	@ActionMapping( type = Type.SEPARATOR ),
	@ActionMapping( actionClass = CloneSecurityTestAction.class, keyStroke = "F9" ),
	@ActionMapping( actionClass = RenameSecurityTestAction.class, keyStroke = "F2" ),
	@ActionMapping( actionClass = DeleteSecurityTestAction.class, keyStroke = "shift DELETE" )
	
}, defaultTargetType = SecurityTest.class )
public class SecurityTestActionGroup extends DefaultSoapUIActionGroup<SecurityTest>
{
	public SecurityTestActionGroup()
	{
		// Passes the group id and the label "SecurityTest" to DefaultSoapUIActionGroup, typed to
		// SecurityTest to match defaultTargetType.
		super( "SecurityModuleTopLevelSecurityTestActions", "SecurityTest" );
	}
}
