/*
 * Defines the REST resource actions shown in the APIs module: adding a method or child resource,
 * then cloning, renaming and deleting the resource.
 */
package com.welvitro.ready.apis.actions.groups;

import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.actions.resource.CloneRestResourceAction;
import com.eviware.soapui.impl.rest.actions.resource.DeleteRestResourceAction;
import com.eviware.soapui.impl.rest.actions.resource.NewRestChildResourceAction;
import com.eviware.soapui.impl.rest.actions.resource.NewRestMethodAction;
import com.eviware.soapui.impl.rest.actions.resource.RenameRestResourceAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

/**
 * The actions target RestResource by default. The clone, rename and delete keystrokes are the same
 * as in the method and request groups.
 */
@ActionGroup(
    actions = {
            @ActionMapping(actionClass = NewRestMethodAction.class, keyStroke = "menu M"),
            @ActionMapping(actionClass = NewRestChildResourceAction.class),
            @ActionMapping(type = ActionMapping.Type.SEPARATOR),
            @ActionMapping(actionClass = CloneRestResourceAction.class, keyStroke = "F9"),
            @ActionMapping(actionClass = RenameRestResourceAction.class, keyStroke = "F2"),
            @ActionMapping(actionClass = DeleteRestResourceAction.class, keyStroke = "DELETE")
    },
    defaultTargetType = RestResource.class
)
public class ApisResourceActionGroup extends DefaultSoapUIActionGroup<RestResource> {
    public ApisResourceActionGroup() {
        // The ID links this group to the second "Operation" menu (index 3) in
        // ApisModuleGui.buildMenus. That menu is shown only for REST selections, and the SOAP
        // operation menu with the same label takes its place otherwise.
        super("ApisModuleTopLevelResourceActions", "REST resource actions");
    }
}
