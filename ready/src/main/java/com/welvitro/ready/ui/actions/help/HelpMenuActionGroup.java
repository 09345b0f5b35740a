/*
 * Declares the Help menu as an action group. The annotation lists its entries in display order,
 * and separator entries split them into groups. Three entries reuse the same online-help action
 * and differ only in the name and the URL passed as parameter. The constructor hands the base
 * group a fixed id and the label "Help".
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
 * Entry order here is menu order. Separator mappings carry no action class, and a single separator
 * sits between each pair of groups.
 */
@ActionGroup ( actions = {
        @ActionMapping( actionClass = ShowOnlineHelpAction.class, name = "Getting Started", param = "https://support.vendor.example/docs/get-started.html" ),
        @ActionMapping( actionClass = ShowOnlineHelpAction.class, name = "Online Documentation", param = "https://support.vendor.example/docs" ),
        @ActionMapping( actionClass = ShowOnlineHelpAction.class, name = "API Testing Dojo", param = "http://www.testtool.example/Dojo/overview.html" ),
        @ActionMapping( actionClass = SoapUI.SearchForumAction.class ),
        @ActionMapping( type = ActionMapping.Type.SEPARATOR ),
        @ActionMapping( actionClass = ShowSystemPropertiesAction.class ),
        @ActionMapping( type = ActionMapping.Type.SEPARATOR ),
        @ActionMapping( actionClass = VersionUpdateAction.class ),
        @ActionMapping( type = ActionMapping.Type.SEPARATOR ),
        @ActionMapping( actionClass = ShowStarterPageAction.class ),
        @ActionMapping( type = ActionMapping.Type.SEPARATOR ),
        @ActionMapping( actionClass = ShowGuideChecklistAction.class ),
        @ActionMapping( type = ActionMapping.Type.SEPARATOR ),
        @ActionMapping( actionClass = LicenseManagerAction.class ),
        @ActionMapping( actionClass = ShowUserAgreementLicenseTextAction.class ),
        @ActionMapping( type = ActionMapping.Type.SEPARATOR ),
        @ActionMapping( actionClass = ShowAboutDialogAction.class )
} )
public class HelpMenuActionGroup extends DefaultSoapUIActionGroup {
    // A no-arg constructor is all the class adds, so the menu's contents come entirely from the
    // annotation above.
    public HelpMenuActionGroup() {
        super( "ReadyApiHelpActionGroup", "Help" );
    }
}
