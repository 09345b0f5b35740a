/*
 * Defines the REST request actions of the APIs module: adding the request to a test case or mock
 * service, then cloning, renaming and deleting it.
 */
package com.welvitro.ready.apis.actions.groups;

import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.rest.actions.mock.AddRestRequestToMockServiceAction;
import com.eviware.soapui.impl.rest.actions.request.AddRestRequestToTestCaseAction;
import com.eviware.soapui.impl.rest.actions.request.CloneRestRequestAction;
import com.eviware.soapui.impl.rest.actions.request.DeleteRestRequestAction;
import com.eviware.soapui.impl.rest.actions.request.RenameRestRequestAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

/**
 * These keystrokes are identical to those of ApisSoapRequestActionGroup. The two menus share the
 * label "Request", and updateMenuVisibility shows only one of them at a time. The trailing comma
 * after the last mapping is legal Java and adds no entry.
 */
@ActionGroup(
        actions = {
                @ActionMapping(actionClass = AddRestRequestToTestCaseAction.class, keyStroke = "menu alt A"),
                @ActionMapping(actionClass = AddRestRequestToMockServiceAction.class, keyStroke = "menu alt M"),
                @ActionMapping(type = ActionMapping.Type.SEPARATOR),
                @ActionMapping(actionClass = CloneRestRequestAction.class, keyStroke = "F9"),
                @ActionMapping(actionClass = RenameRestRequestAction.class, keyStroke = "F2"),
                @ActionMapping(actionClass = DeleteRestRequestAction.class, keyStroke = "DELETE"),
        },
        defaultTargetType = RestRequest.class
)
public class ApisRestRequestActionGroup extends DefaultSoapUIActionGroup<RestRequest> {
    // This ID is tied to the REST request menu in buildMenus.
    public ApisRestRequestActionGroup() {
        // The ID maps to menu index 5, which is visible only when isRest is true.
        super("ApisModuleTopLevelRestRequestActions", "REST request actions");
    }
}
