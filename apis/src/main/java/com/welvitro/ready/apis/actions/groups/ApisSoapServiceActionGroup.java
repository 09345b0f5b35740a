/*
 * Declares through the ActionGroup annotation the menu of actions for a WSDL interface, with
 * WsdlInterface as the default target type. The annotation order is the menu order. Three
 * separators split it into four blocks: generation of test suites, mocks and documentation;
 * updating, exporting and WS-I analysis of the definition; cloning and removal; then monitoring, a
 * JMS endpoint and a nested "Generate Code" group. That group is only referenced here, by its
 * groupId. Four of the entries also carry keystrokes.
 */
package com.welvitro.ready.apis.actions.groups;

import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.actions.iface.AddJMSEndpointAction;
import com.eviware.soapui.impl.wsdl.actions.iface.CloneInterfaceAction;
import com.eviware.soapui.impl.wsdl.actions.iface.CreateWsdlDocumentationAction;
import com.eviware.soapui.impl.wsdl.actions.iface.ExportDefinitionAction;
import com.eviware.soapui.impl.wsdl.actions.iface.GenerateMockServiceAction;
import com.eviware.soapui.impl.wsdl.actions.iface.GenerateWsdlTestSuiteAction;
import com.eviware.soapui.impl.wsdl.actions.iface.RemoveInterfaceAction;
import com.eviware.soapui.impl.wsdl.actions.iface.UpdateInterfaceAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.tcpmon.TcpMonAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.wsi.WSIAnalyzeAction;
import com.eviware.soapui.impl.wsdl.refactoring.actions.ProUpdateInterfaceAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

/**
 * Action mappings for sub menu for WSDL service
 */
@ActionGroup(actions = {
		@ActionMapping(actionClass = GenerateWsdlTestSuiteAction.class, keyStroke = "menu T"),
		@ActionMapping(actionClass = GenerateMockServiceAction.class),
		@ActionMapping(actionClass = CreateWsdlDocumentationAction.class),
		@ActionMapping(type = ActionMapping.Type.SEPARATOR),
		@ActionMapping(actionClass = UpdateInterfaceAction.class),
		@ActionMapping(actionClass = ProUpdateInterfaceAction.class),
		@ActionMapping(actionClass = ExportDefinitionAction.class, keyStroke = "menu P"),
		@ActionMapping(actionClass = WSIAnalyzeAction.class, keyStroke = "ctrl alt W"),
		@ActionMapping(type = ActionMapping.Type.SEPARATOR),
		@ActionMapping(actionClass = CloneInterfaceAction.class),
		@ActionMapping(actionClass = RemoveInterfaceAction.class, keyStroke = "DELETE"),
		@ActionMapping(type = ActionMapping.Type.SEPARATOR),
		@ActionMapping(actionClass = TcpMonAction.class),
		@ActionMapping(actionClass = AddJMSEndpointAction.class),
		@ActionMapping(type = ActionMapping.Type.GROUP, name = "Generate Code", groupId = "WsdlInterfaceGenerateActions") }, defaultTargetType = WsdlInterface.class)
public class ApisSoapServiceActionGroup extends DefaultSoapUIActionGroup<WsdlInterface> {


	// Passes the group id "ApisModuleTopLevelSoapApiActions" and the label "API" to
	// DefaultSoapUIActionGroup. The actions themselves come only from the class annotation.
	public ApisSoapServiceActionGroup() {
		super("ApisModuleTopLevelSoapApiActions", "API");
	}
}
