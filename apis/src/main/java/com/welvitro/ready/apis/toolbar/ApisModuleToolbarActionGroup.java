/*
 * Lists the APIs module toolbar buttons in display order: send, new item, add to test case,
 * WS-Security config, Auth Manager and refactoring. Three of the labels come from constants on
 * their action classes, so a renamed label changes both the mapping and the action. WSS config and
 * Auth Manager share one icon.
 */
package com.welvitro.ready.apis.toolbar;

import com.eviware.soapui.plugins.ActionGroup;
import com.eviware.soapui.plugins.ActionMapping;
import com.eviware.soapui.ready.actions.AuthManagerAction;
import com.eviware.soapui.support.action.support.DefaultSoapUIActionGroup;
import com.welvitro.ready.apis.actions.project.WsSecurityConfigAction;

/**
 * Action mappings for the APIs module toolbar
 * 
 *
 */
@ActionGroup(actions = {
		@ActionMapping(actionClass = SendRequestAction.class, name = SendRequestAction.SEND_REQUEST_LABEL, isToolbarAction = true, description = "Send request", iconPath = "/start_toolbar_icon.png"),
		@ActionMapping(actionClass = ApiModuleNewItemAction.class, name = ApiModuleNewItemAction.NAME_NEW, isToolbarAction = true, description = "Create new request", iconPath = "/rest_resource_toolbar_icon.png"),
		@ActionMapping(actionClass = GenericAddRequestToTestCaseAction.class, name = GenericAddRequestToTestCaseAction.ADD_TO_TEST_LABEL, isToolbarAction = true, description = "Add request to TestCase", iconPath = "/add_to_test_case_toolbar_icon.png"),
		@ActionMapping(actionClass = WsSecurityConfigAction.class, name = "WSS config", isToolbarAction = true, description = "Configure WS-Security options", iconPath = "/ws_security_config_toolbar_icon.png"),
		@ActionMapping(actionClass = AuthManagerAction.class, name = "Auth Manager", isToolbarAction = true, description = "Configure Authorization profiles", iconPath = "/ws_security_config_toolbar_icon.png"),
		@ActionMapping(actionClass = ApiModuleRefactoringAction.class, name = ApiModuleRefactoringAction.NAME_REFACTORING, isToolbarAction = true, description = "Opens dialog for refactoring", iconPath = "/refactoring_toolbar.png") })
public class ApisModuleToolbarActionGroup extends DefaultSoapUIActionGroup {

	// Passes the id "ApisModuleToolbarComponents" and the name "ApisModuleToolbar". Unlike the
	// menu groups, the superclass is used here without a type argument.
	public ApisModuleToolbarActionGroup() {
		super("ApisModuleToolbarComponents", "ApisModuleToolbar");
	}
}
