/*
 * Defines the project menu of the APIs module: commands to add WSDL, WADL, REST and XML-RPC
 * services, then shared project actions, then discovery, JMS and WS-Security tools. ApisModuleGui
 * and ApisModuleActionListBuilder look the group up by its ID.
 */
package com.welvitro.ready.apis.actions.groups;

import com.eviware.soapui.actions.DiscoverRestApisProAction;
import com.eviware.soapui.impl.rest.actions.project.NewRestServiceAction;
import com.eviware.soapui.impl.rpc.actions.AddXmlRpcAction;
import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.impl.wsdl.actions.project.AddWadlAction;
import com.eviware.soapui.impl.wsdl.actions.project.AddWsdlAction;
import com.eviware.soapui.impl.wsdl.actions.project.StartHermesJMS;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.ready.actions.DefaultWsdlProjectActionGroup;
import com.welvitro.ready.apis.actions.project.WsSecurityConfigAction;

/**
 * The SEPARATOR entries split the menu into blocks. The two INSERT entries splice in every action
 * from the named groups at that point. The AddNewVirtAction entry refers to an action by ID rather
 * than by class. Actions apply to WsdlProjectPro by default.
 */
@ActionGroup(
        actions = {
                @ActionMapping(actionClass = AddWsdlAction.class, keyStroke = "menu U"),
                @ActionMapping(actionClass = AddWadlAction.class, keyStroke = "menu F"),
                @ActionMapping(actionClass = NewRestServiceAction.class),
                @ActionMapping(actionClass = AddXmlRpcAction.class),
                @ActionMapping(type = ActionMapping.Type.SEPARATOR),
                @ActionMapping(actionId = "AddNewVirtAction"),
                @ActionMapping(type = ActionMapping.Type.SEPARATOR),
                @ActionMapping(groupId = "EnabledWsdlProjectActions", type = ActionMapping.Type.INSERT),
                @ActionMapping(type = ActionMapping.Type.SEPARATOR),
                @ActionMapping(groupId = "CommonProjectActions", type = ActionMapping.Type.INSERT),
                @ActionMapping(type = ActionMapping.Type.SEPARATOR),
                @ActionMapping(actionClass = DiscoverRestApisProAction.class),
                @ActionMapping(actionClass = StartHermesJMS.class),
                @ActionMapping(actionClass = WsSecurityConfigAction.class)
        },
        defaultTargetType = WsdlProjectPro.class
)
public class ApisProjectActionGroup extends DefaultWsdlProjectActionGroup {
    public ApisProjectActionGroup() {
        // The ID must match the string passed to setEnabledProjectActionGroup in
        // ApisModuleGui.buildMenus and the one in ApisModuleActionListBuilder.
        super("ApisModuleTopLevelProjectActions", "Project");
    }
}
