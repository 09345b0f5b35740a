/*
 * Supplies the module-specific desktop panel for a WsdlProjectPro: each panel wraps a
 * SecurityOverviewPanel built with the injected new-test and open-project actions, and the
 * injected SoapUIProViewFactory places that overview inside the project view. Guice fills the
 * injected fields after the builder is constructed, so they are read only once buildDesktopPanel
 * or getComponent runs. Closing the desktop panel releases the overview before the base close
 * handling.
 */
package com.welvitro.ready.security.view;

import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.impl.wsdl.actions.project.OpenProjectAction;
import com.eviware.soapui.impl.wsdl.panels.project.AbstractProjectPanelBuilder;
import com.eviware.soapui.plugins.auto.PluginPanelBuilder;
import com.eviware.soapui.ui.SoapUIProViewFactory;
import com.eviware.soapui.ui.desktop.DesktopPanel;
import com.eviware.soapui.ui.support.ModelItemDesktopPanel;
import com.google.inject.Inject;
import com.welvitro.ready.security.actions.NewSecurityTestAction;

import javax.swing.JComponent;

@PluginPanelBuilder( targetModelItem = WsdlProjectPro.class, moduleSpecific = true)
public class SecurityProjectOverviewPanelBuilder extends AbstractProjectPanelBuilder
{

	@Inject
	private SoapUIProViewFactory viewFactory;

	@Inject
	private NewSecurityTestAction newSecurityTestAction;

	@Inject
	private OpenProjectAction openProjectAction;

	public DesktopPanel buildDesktopPanel(WsdlProjectPro modelItem) {
		// Each call builds a new panel, and with it a new SecurityOverviewPanel for the given
		// project.
		return new LoadWsdlProjectPanel(modelItem);
	}

	public boolean hasDesktopPanel()
	{
		return true;
	}

	private class LoadWsdlProjectPanel extends ModelItemDesktopPanel<WsdlProjectPro>{

		private SecurityOverviewPanel securityOverviewPanel;

		public LoadWsdlProjectPanel(WsdlProjectPro modelItem) {
			super( modelItem );
			securityOverviewPanel =
					new SecurityOverviewPanel( modelItem, newSecurityTestAction, openProjectAction );
		}

		@Override
		public JComponent getComponent() {
			// Creates the project view around the single overview made in the constructor, so each
			// call reuses that overview.
			return viewFactory.createProjectView(getModelItem(), securityOverviewPanel);
		}

		@Override
		public boolean onClose( boolean canCancel )
		{
			// Releases the overview first, then returns the base class's result for the close.
			securityOverviewPanel.release();

			return super.onClose( canCancel );
		}
	}
}
