/*
 * Picks the action list for a model item: projects get this module's top-level project group,
 * workspaces get a fixed list, and every other item uses the framework's standard builder.
 */
package com.welvitro.ready.apis.actions;

import com.eviware.soapui.SoapUIActionListBuilder;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.action.swing.ActionList;
import com.eviware.soapui.support.action.swing.ActionListBuilder;
import com.eviware.soapui.support.action.swing.DefaultActionList;

public class ApisModuleActionListBuilder extends ActionListBuilder {

    SoapUIActionListBuilder soapUiActionListBuilder = new SoapUIActionListBuilder();
    /**
     * Nothing in this class adds entries, so workspaces get the same empty list on every call.
     */
    private DefaultActionList workspaceActions = new DefaultActionList();

    @Override
    public <T extends ModelItem> ActionList buildActionList(T modelItem) {
        if(modelItem instanceof Project) {
            // The group ID matches ApisProjectActionGroup.
            return buildActions("ApisModuleTopLevelProjectActions", modelItem, true);

        }
        if(modelItem instanceof Workspace) {
            return workspaceActions;
        }
        return soapUiActionListBuilder.buildActionList(modelItem);
    }

    @Override
    public ActionList buildMultiActionList(ModelItem[] modelItems) {
        return soapUiActionListBuilder.buildMultiActionList(modelItems);
    }
}
