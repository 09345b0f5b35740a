/*
 * Defines the REST method actions of the APIs module: adding a request, then cloning, renaming and
 * deleting the method.
 */
package com.welvitro.ready.apis.actions.groups;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.actions.method.CloneRestMethodAction;
import com.eviware.soapui.impl.rest.actions.method.DeleteRestMethodAction;
import com.eviware.soapui.impl.rest.actions.method.NewRestRequestAction;
import com.eviware.soapui.impl.rest.actions.method.RenameRestMethodAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

@ActionGroup(
        actions = {
                @ActionMapping(actionClass = NewRestRequestAction.class, keyStroke = "menu R"),
                @ActionMapping(type = ActionMapping.Type.SEPARATOR),
                @ActionMapping(actionClass = CloneRestMethodAction.class, keyStroke = "F9"),
                @ActionMapping(actionClass = RenameRestMethodAction.class, keyStroke = "F2"),
                @ActionMapping(actionClass = DeleteRestMethodAction.class, keyStroke = "DELETE")
        },
        defaultTargetType = RestMethod.class
)
public class ApisRestMethodActionGroup extends DefaultSoapUIActionGroup<RestMethod> {
    // The ID links this group to the "Method" menu (index 4) in ApisModuleGui.buildMenus.
    // updateMenuVisibility never touches that menu, so it stays visible even when a SOAP item is
    // selected.
    public ApisRestMethodActionGroup() {
        super("ApisModuleTopLevelMethodActions", "REST method actions");
    }
}
