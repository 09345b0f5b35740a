/* Stand-in for the host's list of Swing actions for a menu or popup; an element that is itself an ActionList is a sub menu. */
package com.eviware.soapui.support.action.swing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public interface ActionList
{
	Action SEPARATOR_ACTION = new AbstractAction()
	{
		public void actionPerformed( ActionEvent e )
		{
		}
	};

	String getLabel();

	int getActionCount();

	Action getActionAt( int index );

	Action getDefaultAction();
}
