/* Stand-in for the host's base of builders of project desktop panels. */
package com.eviware.soapui.impl.wsdl.panels.project;

import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.ui.desktop.DesktopPanel;

public abstract class AbstractProjectPanelBuilder
{
	public abstract DesktopPanel buildDesktopPanel( WsdlProjectPro project );

	public abstract boolean hasDesktopPanel();
}
