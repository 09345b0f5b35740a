/*
 * Defines the SOAP operation actions of the APIs module: adding a request, adding the operation to
 * a mock service, and relabelling it.
 */
package com.welvitro.ready.apis.actions.groups;

import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.actions.operation.AddOperationToMockServiceAction;
import com.eviware.soapui.impl.wsdl.actions.operation.NewRequestAction;
import com.eviware.soapui.impl.wsdl.actions.operation.RelabelOperationAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

@ActionGroup(
        actions = {
                @ActionMapping(actionClass = NewRequestAction.class, keyStroke = "menu R"),
                @ActionMapping(actionClass = AddOperationToMockServiceAction.class),
                @ActionMapping(type = ActionMapping.Type.SEPARATOR),
                @ActionMapping(actionClass = RelabelOperationAction.class, keyStroke = "F2")
        },
        defaultTargetType = WsdlOperation.class
)
public class ApisSoapOperationActionGroup extends DefaultSoapUIActionGroup<WsdlOperation> {
    // The ID maps to the first "Operation" menu (index 2), which updateMenuVisibility shows only
    // when the selection is not a REST item. The actions target WsdlOperation by default.
    public ApisSoapOperationActionGroup(){
        super("ApisModuleTopLevelOperationActions", "Operation actions");
    }
}
