/*
 * Declares the Help menu as an action group whose entries are all given in the class annotation,
 * with no behaviour of its own beyond naming the group. The entries are three online-help pages,
 * forum search, system properties, the update check, starter page, guide checklist, two license
 * actions and the about dialog, with separators between them.
 */
package com.welvitro.ready.ui.actions.help;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.actions.ShowSystemPropertiesAction;
import com.eviware.soapui.impl.support.actions.ShowOnlineHelpAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;
import com.eviware.soapui.support.walkthrough.ShowGuideChecklistAction;
import com.welvitro.ready.license.action.LicenseManagerAction;
import com.welvitro.ready.license.action.ShowUserAgreementLicenseTextAction;
import com.welvitro.ready.ui.VersionUpdateAction;

/**
 * Entries are listed in menu order. The ShowOnlineHelpAction entries share one class and differ
 * only in their name and in the page address passed as param. SEPARATOR entries carry no action
 * class and only split the menu into groups.
 */
@ActionGroup(actions = {
        @ActionMapping(actionClass = ShowOnlineHelpAction.class, name = "Getting Started", param = "http://docs.example/tutorials/start"),
        @ActionMapping(actionClass = ShowOnlineHelpAction.class, name = "Online Documentation", param = "http://docs.example"),
        @ActionMapping(actionClass = ShowOnlineHelpAction.class, name = "API Testing Dojo", param = "http://dojo.example/Dojo/overview.html"),
        @ActionMapping(actionClass = SoapUI.SearchForumAction.class),
        @ActionMapping(type = ActionMapping.Type.SEPARATOR),
        @ActionMapping(actionClass = ShowSystemPropertiesAction.class),
        @ActionMapping(type = ActionMapping.Type.SEPARATOR),
        @ActionMapping(actionClass = VersionUpdateAction.class),
        @ActionMapping(type = ActionMapping.Type.SEPARATOR),
        @ActionMapping(actionClass = ShowStarterPageAction.class),
        @ActionMapping(type = ActionMapping.Type.SEPARATOR),
        @ActionMapping(actionClass = ShowGuideChecklistAction.class),
        @ActionMapping(type = ActionMapping.Type.SEPARATOR),
        @ActionMapping(actionClass = LicenseManagerAction.class),
        @ActionMapping(actionClass = ShowUserAgreementLicenseTextAction.class),
        @ActionMapping(type = ActionMapping.Type.SEPARATOR),
        @ActionMapping(actionClass = ShowAboutDialogAction.class)
})

public class HelpMenuActionGroup extends DefaultSoapUIActionGroup {
    public HelpMenuActionGroup() {
        // The first argument is the group identifier and the second is the title shown for the
        // menu.
        super("ReadyApiHelpActionGroup", "Help");
    }
}
