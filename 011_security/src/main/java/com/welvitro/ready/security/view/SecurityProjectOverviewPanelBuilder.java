/*
 * Supplies the desktop panel shown for a Pro project, built around a security overview panel. The
 * plugin annotation binds the builder to WsdlProjectPro items. Each built panel creates its
 * SecurityOverviewPanel when constructed, has the injected view factory wrap it in a project view
 * whenever its component is requested, and releases it when the panel closes.
 */
package com.welvitro.ready.security.view;

import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.impl.wsdl.panels.project.AbstractProjectPanelBuilder;
import com.eviware.soapui.plugins.auto.PluginPanelBuilder;
import com.eviware.soapui.ui.SoapUIProViewFactory;
import com.eviware.soapui.ui.desktop.DesktopPanel;
import com.eviware.soapui.ui.support.ModelItemDesktopPanel;
import com.google.inject.Inject;

import javax.swing.JComponent;

@PluginPanelBuilder(targetModelItem = WsdlProjectPro.class, moduleSpecific=true)
public class SecurityProjectOverviewPanelBuilder extends AbstractProjectPanelBuilder
{
	/**
	 * Injected field read by the inner panel class, so it must be set before getComponent is first
	 * called.
	 */
	@Inject
	SoapUIProViewFactory viewFactory;

    @Override
    public DesktopPanel buildDesktopPanel(WsdlProjectPro project) 
    {
        return new LoadWsdlProjectPanel(project);
    }

    /**
     * Non-static inner class, so it can reach the outer builder's injected viewFactory.
     */
    private class LoadWsdlProjectPanel extends ModelItemDesktopPanel<WsdlProjectPro>
    {
        private SecurityOverviewPanel securityOverviewPanel;

        public LoadWsdlProjectPanel(WsdlProjectPro project)
        {
            super(project);
            securityOverviewPanel = new SecurityOverviewPanel(project);
        }

        @Override
        public JComponent getComponent()
        {

        	// A new project view is requested on each call, but every one wraps the same overview
        	// panel created in the constructor.
        	return viewFactory.createProjectView( getModelItem(), securityOverviewPanel);
        }

        @Override
        public boolean onClose(boolean canCancel)
        {
            // The overview panel is released before the close decision is handed to the
            // superclass, whatever that decision turns out to be.
            securityOverviewPanel.release();
            return super.onClose(canCancel);
        }
    }

    @Override
    public boolean hasDesktopPanel()
    {
        // Returning true tells the framework this builder supplies a desktop panel.
        return true;
    }
}
