/* Stand-in for the host's own action groups: those that the modules' groups insert (the actions of an open project, those of every project and the code generators of a WSDL interface) and the standard lists of REST services, resources, methods and requests and of WSDL interfaces, operations and requests, whose default action shows the item's desktop panel. The registry registers them. */
package com.eviware.soapui.support.action;

import com.eviware.soapui.impl.rest.RestMethod;
import com.eviware.soapui.impl.rest.RestRequest;
import com.eviware.soapui.impl.rest.RestResource;
import com.eviware.soapui.impl.rest.RestService;
import com.eviware.soapui.impl.rest.actions.method.CloneRestMethodAction;
import com.eviware.soapui.impl.rest.actions.method.DeleteRestMethodAction;
import com.eviware.soapui.impl.rest.actions.method.NewRestRequestAction;
import com.eviware.soapui.impl.rest.actions.method.RenameRestMethodAction;
import com.eviware.soapui.impl.rest.actions.mock.AddRestRequestToMockServiceAction;
import com.eviware.soapui.impl.rest.actions.request.AddRestRequestToTestCaseAction;
import com.eviware.soapui.impl.rest.actions.request.CloneRestRequestAction;
import com.eviware.soapui.impl.rest.actions.request.DeleteRestRequestAction;
import com.eviware.soapui.impl.rest.actions.request.RenameRestRequestAction;
import com.eviware.soapui.impl.rest.actions.resource.CloneRestResourceAction;
import com.eviware.soapui.impl.rest.actions.resource.DeleteRestResourceAction;
import com.eviware.soapui.impl.rest.actions.resource.NewRestChildResourceAction;
import com.eviware.soapui.impl.rest.actions.resource.NewRestMethodAction;
import com.eviware.soapui.impl.rest.actions.resource.RenameRestResourceAction;
import com.eviware.soapui.impl.rest.actions.service.CreateWadlDocumentationAction;
import com.eviware.soapui.impl.rest.actions.service.DeleteRestServiceAction;
import com.eviware.soapui.impl.rest.actions.service.ExportWadlAction;
import com.eviware.soapui.impl.rest.actions.service.GenerateRestTestSuiteAction;
import com.eviware.soapui.impl.rest.actions.service.NewRestResourceAction;
import com.eviware.soapui.impl.rest.actions.service.RestRefactoringDefinitionAction;
import com.eviware.soapui.impl.rest.actions.service.UpdateRESTServiceWizard;
import com.eviware.soapui.impl.rest.actions.service.Wadl2JavaAction;
import com.eviware.soapui.impl.wsdl.WsdlInterface;
import com.eviware.soapui.impl.wsdl.WsdlOperation;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.impl.wsdl.actions.iface.AddJMSEndpointAction;
import com.eviware.soapui.impl.wsdl.actions.iface.CloneInterfaceAction;
import com.eviware.soapui.impl.wsdl.actions.iface.CreateWsdlDocumentationAction;
import com.eviware.soapui.impl.wsdl.actions.iface.ExportDefinitionAction;
import com.eviware.soapui.impl.wsdl.actions.iface.GenerateMockServiceAction;
import com.eviware.soapui.impl.wsdl.actions.iface.GenerateWsdlTestSuiteAction;
import com.eviware.soapui.impl.wsdl.actions.iface.RemoveInterfaceAction;
import com.eviware.soapui.impl.wsdl.actions.iface.UpdateInterfaceAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.axis2.Axis2WSDL2CodeAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.cxf.CXFAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.jaxb.JaxbXjcAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.tcpmon.TcpMonAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.wsi.WSIAnalyzeAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.wsimport.WSImportAction;
import com.eviware.soapui.impl.wsdl.actions.iface.tools.xmlbeans.XmlBeans2Action;
import com.eviware.soapui.impl.wsdl.actions.operation.AddOperationToMockServiceAction;
import com.eviware.soapui.impl.wsdl.actions.operation.NewRequestAction;
import com.eviware.soapui.impl.wsdl.actions.operation.RelabelOperationAction;
import com.eviware.soapui.impl.wsdl.actions.project.RemoveProjectAction;
import com.eviware.soapui.impl.wsdl.actions.project.SaveProjectAction;
import com.eviware.soapui.impl.wsdl.actions.request.AddRequestToMockServiceAction;
import com.eviware.soapui.impl.wsdl.actions.request.AddRequestToTestCaseAction;
import com.eviware.soapui.impl.wsdl.actions.request.CloneRequestAction;
import com.eviware.soapui.impl.wsdl.actions.request.DeleteRequestAction;
import com.eviware.soapui.impl.wsdl.actions.request.RenameRequestAction;
import com.eviware.soapui.impl.wsdl.actions.support.ShowDesktopPanelAction;
import com.eviware.soapui.impl.wsdl.refactoring.actions.ProUpdateInterfaceAction;
import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;

/**
 * The host declares its standard action groups in its XML action configuration, with many more
 * groups and entries than the few kept here.
 */
public class StandardActionGroups
{
	/**
	 * The host's group for an open project offers many actions, while this stub maps only saving
	 * the project.
	 */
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

	private static final String SHOW = "ShowDesktopPanelAction";

	@ActionGroup( defaultAction = SHOW, actions = { @ActionMapping( actionClass = ShowDesktopPanelAction.class ),
			@ActionMapping( type = ActionMapping.Type.SEPARATOR ), @ActionMapping( actionClass = GenerateRestTestSuiteAction.class ),
			@ActionMapping( actionClass = GenerateMockServiceAction.class ), @ActionMapping( actionClass = CreateWadlDocumentationAction.class ),
			@ActionMapping( type = ActionMapping.Type.SEPARATOR ), @ActionMapping( actionClass = UpdateRESTServiceWizard.class ),
			@ActionMapping( actionClass = RestRefactoringDefinitionAction.class ), @ActionMapping( actionClass = Wadl2JavaAction.class ),
			@ActionMapping( actionClass = ExportWadlAction.class ), @ActionMapping( type = ActionMapping.Type.SEPARATOR ),
			@ActionMapping( actionClass = NewRestResourceAction.class ), @ActionMapping( actionClass = DeleteRestServiceAction.class ),
			@ActionMapping( type = ActionMapping.Type.SEPARATOR ), @ActionMapping( actionClass = AddJMSEndpointAction.class ) } )
	public static class RestServiceActions extends DefaultSoapUIActionGroup<RestService>
	{
		public RestServiceActions()
		{
			super( "RestServiceActions", "REST service actions" );
		}
	}

	@ActionGroup( defaultAction = SHOW, actions = { @ActionMapping( actionClass = ShowDesktopPanelAction.class ),
			@ActionMapping( type = ActionMapping.Type.SEPARATOR ), @ActionMapping( actionClass = NewRestMethodAction.class ),
			@ActionMapping( actionClass = NewRestChildResourceAction.class ), @ActionMapping( type = ActionMapping.Type.SEPARATOR ),
			@ActionMapping( actionClass = CloneRestResourceAction.class ), @ActionMapping( actionClass = RenameRestResourceAction.class ),
			@ActionMapping( actionClass = DeleteRestResourceAction.class ) } )
	public static class RestResourceActions extends DefaultSoapUIActionGroup<RestResource>
	{
		public RestResourceActions()
		{
			super( "RestResourceActions", "REST resource actions" );
		}
	}

	@ActionGroup( defaultAction = SHOW, actions = { @ActionMapping( actionClass = ShowDesktopPanelAction.class ),
			@ActionMapping( type = ActionMapping.Type.SEPARATOR ), @ActionMapping( actionClass = NewRestRequestAction.class ),
			@ActionMapping( type = ActionMapping.Type.SEPARATOR ), @ActionMapping( actionClass = CloneRestMethodAction.class ),
			@ActionMapping( actionClass = RenameRestMethodAction.class ), @ActionMapping( actionClass = DeleteRestMethodAction.class ) } )
	public static class RestMethodActions extends DefaultSoapUIActionGroup<RestMethod>
	{
		public RestMethodActions()
		{
			super( "RestMethodActions", "REST method actions" );
		}
	}

	@ActionGroup( defaultAction = SHOW, actions = { @ActionMapping( actionClass = ShowDesktopPanelAction.class ),
			@ActionMapping( type = ActionMapping.Type.SEPARATOR ), @ActionMapping( actionClass = AddRestRequestToTestCaseAction.class ),
			@ActionMapping( actionClass = AddRestRequestToMockServiceAction.class ), @ActionMapping( type = ActionMapping.Type.SEPARATOR ),
			@ActionMapping( actionClass = CloneRestRequestAction.class ), @ActionMapping( actionClass = RenameRestRequestAction.class ),
			@ActionMapping( actionClass = DeleteRestRequestAction.class ) } )
	public static class RestRequestActions extends DefaultSoapUIActionGroup<RestRequest>
	{
		public RestRequestActions()
		{
			super( "RestRequestActions", "REST request actions" );
		}
	}

	@ActionGroup( defaultAction = SHOW, actions = { @ActionMapping( actionClass = ShowDesktopPanelAction.class ),
			@ActionMapping( type = ActionMapping.Type.SEPARATOR ), @ActionMapping( actionClass = GenerateWsdlTestSuiteAction.class ),
			@ActionMapping( actionClass = GenerateMockServiceAction.class ), @ActionMapping( actionClass = CreateWsdlDocumentationAction.class ),
			@ActionMapping( type = ActionMapping.Type.SEPARATOR ), @ActionMapping( actionClass = UpdateInterfaceAction.class ),
			@ActionMapping( actionClass = ProUpdateInterfaceAction.class ), @ActionMapping( actionClass = ExportDefinitionAction.class ),
			@ActionMapping( actionClass = WSIAnalyzeAction.class ), @ActionMapping( type = ActionMapping.Type.SEPARATOR ),
			@ActionMapping( actionClass = CloneInterfaceAction.class ), @ActionMapping( actionClass = RemoveInterfaceAction.class ),
			@ActionMapping( type = ActionMapping.Type.SEPARATOR ), @ActionMapping( actionClass = TcpMonAction.class ),
			@ActionMapping( actionClass = AddJMSEndpointAction.class ),
			@ActionMapping( type = ActionMapping.Type.GROUP, groupId = "WsdlInterfaceGenerateActions" ) } )
	public static class WsdlInterfaceActions extends DefaultSoapUIActionGroup<WsdlInterface>
	{
		public WsdlInterfaceActions()
		{
			super( "WsdlInterfaceActions", "WSDL interface actions" );
		}
	}

	@ActionGroup( defaultAction = SHOW, actions = { @ActionMapping( actionClass = ShowDesktopPanelAction.class ),
			@ActionMapping( type = ActionMapping.Type.SEPARATOR ), @ActionMapping( actionClass = NewRequestAction.class ),
			@ActionMapping( actionClass = AddOperationToMockServiceAction.class ), @ActionMapping( type = ActionMapping.Type.SEPARATOR ),
			@ActionMapping( actionClass = RelabelOperationAction.class ) } )
	public static class WsdlOperationActions extends DefaultSoapUIActionGroup<WsdlOperation>
	{
		public WsdlOperationActions()
		{
			super( "WsdlOperationActions", "WSDL operation actions" );
		}
	}

	@ActionGroup( defaultAction = SHOW, actions = { @ActionMapping( actionClass = ShowDesktopPanelAction.class ),
			@ActionMapping( type = ActionMapping.Type.SEPARATOR ), @ActionMapping( actionClass = AddRequestToTestCaseAction.class ),
			@ActionMapping( actionClass = AddRequestToMockServiceAction.class ), @ActionMapping( type = ActionMapping.Type.SEPARATOR ),
			@ActionMapping( actionClass = CloneRequestAction.class ), @ActionMapping( actionClass = RenameRequestAction.class ),
			@ActionMapping( actionClass = DeleteRequestAction.class ) } )
	public static class WsdlRequestActions extends DefaultSoapUIActionGroup<WsdlRequest>
	{
		public WsdlRequestActions()
		{
			super( "WsdlRequestActions", "WSDL request actions" );
		}
	}
}
