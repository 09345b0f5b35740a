/* Stand-in for the host's toolbar with gap helpers. */
package com.eviware.soapui.support.components;

import javax.swing.Box;
import javax.swing.JToolBar;

public class JXToolBar extends JToolBar
{
	public void addGlue()
	{
		add( Box.createHorizontalGlue() );
	}

	public void addSpace( int width )
	{
		add( Box.createHorizontalStrut( width ) );
	}

	public void addRelatedGap()
	{
		addSpace( 4 );
	}
}
