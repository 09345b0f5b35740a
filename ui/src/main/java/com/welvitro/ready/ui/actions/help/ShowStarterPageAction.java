/*
 * Shows the starter page by handing the starter-page module id to the injected display dispatcher,
 * which does the switching. The action keeps no state beyond that dispatcher and ignores the
 * target and parameter it is performed with.
 */
package com.welvitro.ready.ui.actions.help;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.google.inject.Inject;
import com.welvitro.ready.core.module.ModuleType;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;

/**
 * Help menu entry that shows the starter page module.
 */
public class ShowStarterPageAction extends AbstractSoapUIAction<ModelItem> {
    private final ReadyApiDisplayDispatcher displayDispatcher;

    @Inject
    public ShowStarterPageAction(ReadyApiDisplayDispatcher displayDispatcher) {
        super("ShowStarterPageAction", "Starter Page", "Shows the starter page");
        this.displayDispatcher = displayDispatcher;
    }

    @Override
    public void perform(ModelItem target, Object param) {
        displayDispatcher.activateModuleWithId(ModuleType.STARTER_PAGE.getId());
    }
}
