/*
 * Groups the code-generation and tooling actions for a WSDL interface into one submenu. Six
 * separators split it into seven blocks: JBossWS tools, the JAX-WS compile and import tools, the
 * Axis, CXF, XFire and Oracle proxy generators, the XmlBeans and JAXB binding tools, the .NET and
 * gSOAP generators, the TCP monitor, and the HermesJMS launcher. Unlike the SOAP service group,
 * this annotation sets no defaultTargetType and no keystrokes. TcpMonAction is mapped here as well
 * as in that group, so it shows in both menus.
 */
package com.welvitro.ready.apis.actions.groups;

import com.eviware.soapui.actions.StartHermesJMSButtonAction;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.axis1.Axis1XWSDL2JavaAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.axis2.Axis2WSDL2CodeAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.cxf.CXFAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.dotnet.DotNetWsdlAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.gsoap.GSoapAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.jaxb.JaxbXjcAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.jbossws.JBossWSConsumeAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.jbossws.WSToolsWsdl2JavaAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.oracle.OracleWsaGenProxyAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.tcpmon.TcpMonAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.wscompile.WSCompileAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.wsimport.WSImportAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.xfire.XFireAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.xmlbeans.XmlBeans2Action;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

/**
 * Action mappings for the tools sub menu for WSDL service
 */
@ActionGroup(actions = {
        @ActionMapping(actionClass = WSToolsWsdl2JavaAction.class),
        @ActionMapping(actionClass = JBossWSConsumeAction.class),
        @ActionMapping(type = ActionMapping.Type.SEPARATOR),
        @ActionMapping(actionClass = WSCompileAction.class),
        @ActionMapping(actionClass = WSImportAction.class),
        @ActionMapping(type = ActionMapping.Type.SEPARATOR),
        @ActionMapping(actionClass = Axis1XWSDL2JavaAction.class),
        @ActionMapping(actionClass = Axis2WSDL2CodeAction.class),
        @ActionMapping(actionClass = CXFAction.class),
        @ActionMapping(actionClass = XFireAction.class),
        @ActionMapping(actionClass = OracleWsaGenProxyAction.class),
        @ActionMapping(type = ActionMapping.Type.SEPARATOR),
        @ActionMapping(actionClass = XmlBeans2Action.class),
        @ActionMapping(actionClass = JaxbXjcAction.class),
        @ActionMapping(type = ActionMapping.Type.SEPARATOR),
        @ActionMapping(actionClass = DotNetWsdlAction.class),
        @ActionMapping(actionClass = GSoapAction.class),
        @ActionMapping(type = ActionMapping.Type.SEPARATOR),
        @ActionMapping(actionClass = TcpMonAction.class),
        @ActionMapping(type = ActionMapping.Type.SEPARATOR),
        @ActionMapping(actionClass = StartHermesJMSButtonAction.class)
})
public class ApisToolsActionGroup extends DefaultSoapUIActionGroup<WsdlInterface> {

    // Registers the id "ApisModuleTopLevelToolsActions" and the label "Tool Actions" with the
    // superclass. Other code that wants this submenu must use this exact id.
    public ApisToolsActionGroup() {
        super("ApisModuleTopLevelToolsActions", "Tool Actions");
    }
}
