/*
 * Defines the SOAP request actions of the APIs module: adding the request to a test case or mock
 * service, then cloning, renaming and deleting it.
 */
package com.welvitro.ready.apis.actions.groups;

import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.impl.wsdl.actions.request.AddRequestToMockServiceAction;
import com.eviware.soapui.impl.wsdl.actions.request.AddRequestToTestCaseAction;
import com.eviware.soapui.impl.wsdl.actions.request.CloneRequestAction;
import com.eviware.soapui.impl.wsdl.actions.request.DeleteRequestAction;
import com.eviware.soapui.impl.wsdl.actions.request.RenameRequestAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

/**
 * These keystrokes match ApisRestRequestActionGroup, and updateMenuVisibility shows only one of
 * the two request menus at a time. The actions target WsdlRequest by default.
 */
@ActionGroup(
        actions = {
                @ActionMapping(actionClass = AddRequestToTestCaseAction.class, keyStroke = "menu alt A"),
                @ActionMapping(actionClass = AddRequestToMockServiceAction.class, keyStroke = "menu alt M"),
                @ActionMapping(type = ActionMapping.Type.SEPARATOR),
                @ActionMapping(actionClass = CloneRequestAction.class, keyStroke = "F9"),
                @ActionMapping(actionClass = RenameRequestAction.class, keyStroke = "F2"),
                @ActionMapping(actionClass = DeleteRequestAction.class, keyStroke = "DELETE")
        },
        defaultTargetType = WsdlRequest.class
)
public class ApisSoapRequestActionGroup extends DefaultSoapUIActionGroup<WsdlRequest> {
    public ApisSoapRequestActionGroup() {
        // The ID maps to menu index 6 in ApisModuleGui.buildMenus, which is visible only when the
        // selection is not a REST item.
        super("ApisModuleTopLevelSoapRequestActions", "SOAP request actions");
    }
}
