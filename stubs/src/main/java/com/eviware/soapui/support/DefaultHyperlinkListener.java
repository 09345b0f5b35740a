/* Stand-in for the host's listener that opens the links of a text pane in the browser. */
package com.eviware.soapui.support;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class DefaultHyperlinkListener implements HyperlinkListener
{
	public DefaultHyperlinkListener( JEditorPane pane )
	{
	}

	public void hyperlinkUpdate( HyperlinkEvent e )
	{
		if( e.getEventType() == HyperlinkEvent.EventType.ACTIVATED )
			UISupport.openURL( e.getDescription() );
	}
}
