/* Stand-in for the host's panel of the desktop, usually the view of one model item. */
package com.eviware.soapui.ui.desktop;

import com.eviware.soapui.model.ModelItem;

import javax.swing.JComponent;

public interface DesktopPanel
{
	String getTitle();

	/**
	 * The item shown, or null.
	 */
	ModelItem getModelItem();

	JComponent getComponent();

	/**
	 * False keeps the panel open (only when canCancel).
	 */
	boolean onClose( boolean canCancel );
}
