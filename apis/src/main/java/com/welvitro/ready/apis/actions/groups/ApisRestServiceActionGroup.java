/*
 * Defines the REST service actions of the APIs module: generating test suites, mock services and
 * documentation, then updating and exporting the definition, then adding resources or deleting the
 * service, and finally adding a JMS endpoint.
 */
package com.welvitro.ready.apis.actions.groups;

import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.rest.actions.service.CreateWadlDocumentationAction;
import com.eviware.soapui.impl.rest.actions.service.DeleteRestServiceAction;
import com.eviware.soapui.impl.rest.actions.service.ExportWadlAction;
import com.eviware.soapui.impl.rest.actions.service.GenerateRestTestSuiteAction;
import com.eviware.soapui.impl.rest.actions.service.NewRestResourceAction;
import com.eviware.soapui.impl.rest.actions.service.RestRefactoringDefinitionAction;
import com.eviware.soapui.impl.rest.actions.service.UpdateRESTServiceWizard;
import com.eviware.soapui.impl.rest.actions.service.Wadl2JavaAction;
import com.eviware.soapui.impl.wsdl.actions.iface.AddJMSEndpointAction;
import com.eviware.soapui.impl.wsdl.actions.iface.GenerateMockServiceAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

/**
 * The three separators split these actions into four blocks. The blank lines inside the array have
 * no effect, and the trailing comma after the last mapping adds no entry. The actions target
 * RestService by default, and DELETE here removes the whole service.
 */
@ActionGroup(
        actions = {
                @ActionMapping(actionClass = GenerateRestTestSuiteAction.class, keyStroke = "menu T"),
                @ActionMapping(actionClass = GenerateMockServiceAction.class),
                @ActionMapping(actionClass = CreateWadlDocumentationAction.class),
                @ActionMapping(type = ActionMapping.Type.SEPARATOR),
                @ActionMapping(actionClass = UpdateRESTServiceWizard.class),
                @ActionMapping(actionClass = RestRefactoringDefinitionAction.class),
                @ActionMapping(actionClass = Wadl2JavaAction.class),
                @ActionMapping(actionClass = ExportWadlAction.class, keyStroke = "menu P"),

                @ActionMapping(type = ActionMapping.Type.SEPARATOR),
                @ActionMapping(actionClass = NewRestResourceAction.class),
                @ActionMapping(actionClass = DeleteRestServiceAction.class, keyStroke = "DELETE"),

                @ActionMapping(type = ActionMapping.Type.SEPARATOR),
                @ActionMapping(actionClass = AddJMSEndpointAction.class),
        },
        defaultTargetType = RestService.class
)
public class ApisRestServiceActionGroup extends DefaultSoapUIActionGroup<RestService>{
    // This ID is the first API menu in buildMenus, shown only for REST selections. The label "API"
    // is the same one the SOAP service group uses.
    public ApisRestServiceActionGroup() {
        // The only link between this group and menu index 0 is this ID string, so a rename must
        // also be made in ApisModuleGui.buildMenus.
        super("ApisModuleTopLevelRestApiActions", "API");
    }
}
