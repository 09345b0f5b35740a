package com.welvitro.ready.ui.toolbar;

import javax.swing.JComponent;

/**
 * An entry of a module toolbar.
 */
public interface ToolbarItem
{
	JComponent getComponent();
}
