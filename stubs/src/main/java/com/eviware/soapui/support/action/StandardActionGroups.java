/* Stand-in for the host's own action groups that the modules' groups insert: the actions of an open project, those of every project and the code generators of a WSDL interface. The registry registers them. */
package com.eviware.soapui.support.action;

import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.axis2.Axis2WSDL2CodeAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.cxf.CXFAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.jaxb.JaxbXjcAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.wsimport.WSImportAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.xmlbeans.XmlBeans2Action;
import com.eviware.soapui.impl.wsdl.actions.project.RemoveProjectAction;
import com.eviware.soapui.impl.wsdl.actions.project.SaveProjectAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

public class StandardActionGroups
{
	@ActionGroup( actions = { @ActionMapping( actionClass = SaveProjectAction.class ) } )
	public static class EnabledWsdlProjectActions extends DefaultSoapUIActionGroup<WsdlProject>
	{
		public EnabledWsdlProjectActions()
		{
			super( "EnabledWsdlProjectActions", "Open project actions" );
		}
	}

	@ActionGroup( actions = { @ActionMapping( actionClass = RemoveProjectAction.class ) } )
	public static class CommonProjectActions extends DefaultSoapUIActionGroup<WsdlProject>
	{
		public CommonProjectActions()
		{
			super( "CommonProjectActions", "Project actions" );
		}
	}

	@ActionGroup( actions = { @ActionMapping( actionClass = WSImportAction.class ), @ActionMapping( actionClass = Axis2WSDL2CodeAction.class ),
			@ActionMapping( actionClass = CXFAction.class ), @ActionMapping( actionClass = XmlBeans2Action.class ),
			@ActionMapping( actionClass = JaxbXjcAction.class ) } )
	public static class WsdlInterfaceGenerateActions extends DefaultSoapUIActionGroup<WsdlInterface>
	{
		public WsdlInterfaceGenerateActions()
		{
			super( "WsdlInterfaceGenerateActions", "Generate Code" );
		}
	}
}
