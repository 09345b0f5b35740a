package com.welvitro.ready.ui.style;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.LayoutManager;

/**
 * Layouts shared by the program's views.
 */
public class GlobalStyles
{
	/**
	 * A layout in which the component added grows to fill the container.
	 */
	public static LayoutManager growFillLayout()
	{
		// BorderLayout puts a component added without a constraint in the center, where it fills
		// the container.
		return new BorderLayout();
	}

	public static Color defaultBorderColor()
	{
		return new Color( 204, 204, 204 );
	}
}
