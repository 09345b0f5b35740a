/* Stand-in for the load engine's chart colours and legend icons. */
package com.eviware.loadui.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class ColorUtil
{
	private static final Color[] COLORS = { new Color( 0x1f77b4 ), new Color( 0xd62728 ), new Color( 0x2ca02c ),
			new Color( 0xff7f0e ), new Color( 0x9467bd ), new Color( 0x8c564b ) };

	public static Color getDefaultColor( int index )
	{
		return COLORS[index % COLORS.length];
	}

	/**
	 * A 12 pixel square of the colour.
	 */
	public static Icon getColorIcon( Color color )
	{
		return new Icon()
		{
			public void paintIcon( Component c, Graphics g, int x, int y )
			{
				g.setColor( color );
				g.fillRect( x, y, getIconWidth(), getIconHeight() );
			}

			public int getIconWidth()
			{
				return 12;
			}

			public int getIconHeight()
			{
				return 12;
			}
		};
	}
}
