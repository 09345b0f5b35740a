package com.welvitro.ready.ui;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.google.inject.Inject;

/**
 * Help menu entry that checks for updates through the update provider bound for this installation.
 */
public class VersionUpdateAction extends AbstractSoapUIAction<ModelItem> {
    private final ReadyApiUpdateProvider updateProvider;

    @Inject
    public VersionUpdateAction(ReadyApiUpdateProvider updateProvider) {
        super("VersionUpdateAction", "Check for Updates", "Checks if a newer version of Ready! API is available");
        this.updateProvider = updateProvider;
    }

    @Override
    public void perform(ModelItem target, Object param) {
        // The target and parameter are ignored. The provider alone decides what the user sees.
        updateProvider.showUpdateStatus();
    }
}
