/*
 * Provides the Swing GUI for the security module. It reacts to bus messages by showing or clearing
 * a details inspector and builds menus and a starter page whose address depends on the license
 * type. The selection and inspector fields are shared state between the handlers and
 * showInInspector. initializeUI expects getStarterPage to have run first, because it uses the
 * callback that getStarterPage creates.
 */
package com.welvitro.ready.security;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.Releasable;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.support.ModelSupport;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.ready.ClassicModuleGui;
import com.eviware.soapui.ready.ClassicModulePanel;
import com.eviware.soapui.ready.ReadyApiModuleMenu;
import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.action.swing.ActionListBuilder;
import com.eviware.soapui.support.components.InspectorPanelWrapper;
import com.eviware.soapui.ui.AStarterPage;
import com.eviware.soapui.ui.ModelItemFilter;
import com.eviware.soapui.ui.ModuleStarterPageCallback;
import com.eviware.soapui.ui.NavigatorStyle;
import com.eviware.soapui.ui.StarterPage;
import com.eviware.soapui.ui.desktop.RecentModelItemDesktopListener;
import com.eviware.soapui.ui.desktop.SoapUIDesktop;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.welvitro.ready.core.event.ModelItemDeletionMessage;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;
import com.welvitro.ready.core.event.ReadyApiEventHandler;
import com.welvitro.ready.core.event.bus.ReadyApiEventBus;
import com.welvitro.ready.license.module.LicenseTypeProvider;
import com.welvitro.ready.license.module.ModuleLicenseType;
import com.welvitro.ready.license.protection.LicensedModule;
import com.welvitro.ready.messages.InspectableSelectedMessage;
import com.welvitro.ready.security.actions.NewSecurityTestAction;
import com.welvitro.ready.security.actions.SecurityModuleActionListBuilder;
import com.welvitro.ready.security.events.SecuritySelectionNotification;
import com.welvitro.ready.security.view.SecurityTestInspectorView;
import com.welvitro.ready.security.view.starterpage.SecurityModuleButtonCallback;
import com.welvitro.ready.security.view.starterpage.SecurityModuleSampleCallback;
import com.welvitro.ready.ui.inspector.IdentifiableInspectorPanel;
import com.welvitro.ready.ui.starterpage.BackupStarterPages;
import com.welvitro.ready.ui.swinginvoke.SwingInvoke;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;

import net.engio.mbassy.listener.Handler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ReadyApiEventHandler
@Singleton
public class SecurityModuleGui extends ClassicModuleGui {

	Logger logger = LoggerFactory.getLogger(SecurityModuleGui.class);

	private static final String DETAILS_INSPECTOR = "Details";
	private ModuleStarterPageCallback moduleStarterPageCallback;
	private NewSecurityTestAction newSecurityTestAction;
	private final ReadyApiEventBus eventBus;
	private LicenseTypeProvider licenseMapper;
	/**
	 * Holds the last inspector content that was Releasable, so it can be released before it is
	 * replaced. Null when nothing is tracked.
	 */
	private Releasable currentInspectorPanel;

	/**
	 * Set when a SecurityTest is selected. Cleared when a project is selected, or when the test or
	 * one of its ancestors is deleted.
	 */
	private SecurityTest selectedSecurityTest;
	private ReadyApiModuleMenu moduleMenu;

	@Inject
	public SecurityModuleGui(Workspace workspace,
			NewSecurityTestAction newSecurityTestAction,
			ReadyApiEventBus eventBus,
			LicenseTypeProvider licenseMapper){

		super(workspace, SecurityModule.MODULE_LABEL);

		this.newSecurityTestAction = newSecurityTestAction;
		this.eventBus = eventBus;
		this.licenseMapper = licenseMapper;
	}

	@Override
	protected void initializeUI(JComponent component) {
		super.initializeUI(component);

		((ClassicModulePanel) component).getDesktop().addInspector(DETAILS_INSPECTOR,
				"Shows details of selected object");

		// Only SecurityTest items pass the filter given to the recent-item listener.
		addRecentItemListener(new RecentModelItemDesktopListener(getWorkspace(), SecurityModule.ID, new ModelItemFilter() {
			@Override
			public boolean accepts(ModelItem modelItem) {
				return modelItem instanceof SecurityTest;
			}
		}));

		// If getStarterPage has not run yet, moduleStarterPageCallback is still null at this
		// point.
		moduleStarterPageCallback.setReloadable(getComponent().getStarterPagePanel());
	}

	@Override
	public boolean accepts(ModelItem item) {
		return ModelSupport.isOneOf(item, SecurityTest.class, WsdlProject.class,  Workspace.class);
	}

	@Override
	protected List<JMenu> buildMenus() {
		ClassicModulePanel component = getComponent();
		// Each call builds a new menu and replaces the stored one.
		moduleMenu = new ReadyApiModuleMenu(component);

		moduleMenu.setEnabledProjectActionGroup("SecurityModuleTopLevelOpenProjectActions");
		moduleMenu.addMenu("Security", "SecurityModuleTopLevelSecurityTestActions");
		moduleMenu.addMenu("Scan", "SecurityModuleSecurityScanActions");
		moduleMenu.buildMenus();

		return moduleMenu.getMenus();
	}

	@Override
	public String getModuleToolbarComponentGroupId() {
		return "SecurityModuleToolbarActions";
	}

	@Override
	protected ActionListBuilder getActionListBuilder() {
		return new SecurityModuleActionListBuilder();
	}

	@Override
	protected NavigatorStyle getNavigatorStyle() {
		return NavigatorStyle.PROJECTS_ONLY;
	}

	@Override
	public boolean canDisplay(Object modelItem) {
		// Checks the same three types as accepts, using instanceof, so subclasses match and null
		// gives false.
		return	modelItem instanceof SecurityTest ||
				modelItem instanceof WsdlProject ||
				modelItem instanceof Workspace;

	}

	@Handler
	public void modelItemSelected(ModelItemSelectionMessage message) {

		ModelItem itemSelected = message.getItemSelected();
		// Recording the test lets a later deletion message be matched against it. setInspector
		// also posts a SecuritySelectionNotification.
		if (itemSelected instanceof SecurityTest) {
			selectedSecurityTest = (SecurityTest) itemSelected;
			setInspector(new SecurityTestInspectorView((SecurityTest)itemSelected));
		} else if (itemSelected instanceof Project) {
			if (currentInspectorPanel != null) {
				hideInspectors();
			}
			selectedSecurityTest = null;
		}
	}

	/**
	 * Clears the inspector when the selected security test, or an item above it, is removed.
	 */
	@Handler
	public void modelItemDeleted(ModelItemDeletionMessage message) {
		// Walks from the selected test up through getParent, comparing each item by identity. For
		// example, if the test's project is deleted, the first step checks the test, the second
		// matches the project, and the selection is cleared. With no selected test, the loop does
		// not run.
		for (ModelItem item = selectedSecurityTest; item != null; item = item.getParent()) {
			if (item == message.getModelItem()) {
				selectedSecurityTest = null;
				// Passing null releases any tracked panel and hides the inspectors.
				showInInspector(null);
				return;
			}
		}
	}

	@Handler
	public void handleInspectableSelected(InspectableSelectedMessage message) {
		setInspector(message.getInspectable());
	}

	public void setInspector(IdentifiableInspectorPanel inspector) {
		// The wrapper receives a callback that hides the inspectors.
		showInInspector(new InspectorPanelWrapper(inspector, new Runnable() {
			@Override
			public void run() {
				hideInspectors();
			}
		}));
		// The notification carries the inspector's source and parent id. It is posted after the
		// panel has been handed to showInInspector.
		eventBus.post(new SecuritySelectionNotification(inspector.getSource(), inspector.getParentId()));
	}

	@SwingInvoke
	public void showInInspector(JComponent inspector) {
		// The previous panel is released and forgotten first, so it is released exactly once, even
		// when the new content is null or not Releasable.
		if (currentInspectorPanel != null) {
			currentInspectorPanel.release();
			currentInspectorPanel = null;
		}
		SoapUIDesktop desktop = getComponent().getDesktop();
		if (inspector == null) {
			desktop.hideInspectors();
		} else {
			desktop.setInspectorContent(DETAILS_INSPECTOR, inspector);
		}
		// instanceof is false for null and for non-Releasable content, so in those cases nothing
		// is tracked for a later release.
		if (inspector instanceof Releasable) {
			currentInspectorPanel = (Releasable) inspector;
		}
	}

	@Override
	protected StarterPage getStarterPage() {
		// The backup URL serves as the fallback when building the license-based URL fails, and it
		// is also set as the page's backup URL.
		URL backupUrl = BackupStarterPages.SECURE.getURL();
		URL url;
		try {
			url = getStarterPageUrl();
		} catch (MalformedURLException e) {
			logger.warn("Starter page URL not valid ", e);
			url = backupUrl;
		}
		// A new callback is created on each call and stored in the field that initializeUI uses.
		moduleStarterPageCallback = new ModuleStarterPageCallback(getWorkspace(), SecurityModule.ID);
		return AStarterPage
				.withTitleAndUrl(SecurityModule.MODULE_LABEL, url)
				.withBackupUrl(backupUrl)
				.withDescription("Info")
				.withModuleId(SecurityModule.ID)
				.withoutStandardJavaScriptHandlers()
				.withJavaScriptHandler(ModuleStarterPageCallback.CALLBACK, moduleStarterPageCallback)
				.withJavaScriptHandler(SecurityModuleButtonCallback.CALLBACK, new SecurityModuleButtonCallback(getWorkspace(), newSecurityTestAction))
				.withJavaScriptHandler("samples", new SecurityModuleSampleCallback())
				.build();
	}

	private URL getStarterPageUrl() throws MalformedURLException {
		// PRO and TRIAL each get their own page. Any other value, including null, falls through to
		// the base page.
		ModuleLicenseType licenseTypeForModuleWithLicenses = licenseMapper.getLicenseTypeForModuleWithLicenses(LicensedModule.Secure);
		if (licenseTypeForModuleWithLicenses == ModuleLicenseType.PRO) {
			return new URL("http://www.vendor.example/Appindex/ready-starter-pages/pro/secure-starter-page.html");
		} else if (licenseTypeForModuleWithLicenses == ModuleLicenseType.TRIAL) {
			return new URL("http://www.vendor.example/Appindex/ready-starter-pages/trial/secure-starter-page.html");
		} else {
			return new URL("http://www.vendor.example/Appindex/ready-starter-pages/base/secure-starter-page.html");
		}
	}
}
