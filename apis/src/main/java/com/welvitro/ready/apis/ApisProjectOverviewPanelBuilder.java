/*
 * Builds the desktop panel for a WsdlProjectPro and hands all view construction to the view
 * factory injected through the constructor.
 */
package com.welvitro.ready.apis;

import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.impl.wsdl.panels.project.AbstractProjectPanelBuilder;
import com.eviware.soapui.plugins.auto.PluginPanelBuilder;
import com.eviware.soapui.ui.SoapUIProViewFactory;
import com.eviware.soapui.ui.desktop.DesktopPanel;

import javax.inject.Inject;

@PluginPanelBuilder( targetModelItem = WsdlProjectPro.class, moduleSpecific = true )
public class ApisProjectOverviewPanelBuilder extends AbstractProjectPanelBuilder
{
	private SoapUIProViewFactory viewFactory;

	@Inject
	public ApisProjectOverviewPanelBuilder(SoapUIProViewFactory viewFactory)
	{
		this.viewFactory = viewFactory;
	}

	public DesktopPanel buildDesktopPanel( WsdlProjectPro modelItem )
	{
		// An open project gets the full project panel. A closed one gets the factory's
		// closed-project tab panel instead, so a panel is returned in either state.
		return modelItem.isOpen() ? viewFactory.createProjectPanel( modelItem ) :
				viewFactory.createClosedProjectTabPanel( modelItem );
	}

	public boolean hasDesktopPanel()
	{
		// Reports that this builder supplies a panel for every project it targets.
		return true;
	}
}
