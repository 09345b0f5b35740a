/* Stand-in for the host's action list. */
package com.eviware.soapui.support.action.swing;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class DefaultActionList extends AbstractAction implements ActionList
{
	private final List<Action> actions = new ArrayList<>();
	private Action defaultAction;

	public DefaultActionList()
	{
		this( "" );
	}

	public DefaultActionList( String label )
	{
		super( label );
	}

	public String getLabel()
	{
		return ( String )getValue( NAME );
	}

	public int getActionCount()
	{
		return actions.size();
	}

	public Action getActionAt( int index )
	{
		return actions.get( index );
	}

	public void addAction( Action action )
	{
		actions.add( action );
	}

	/**
	 * Adds a separator unless the list is empty or already ends with one.
	 */
	public void addSeparator()
	{
		if( !actions.isEmpty() && actions.get( actions.size() - 1 ) != SEPARATOR_ACTION )
			actions.add( SEPARATOR_ACTION );
	}

	public Action getDefaultAction()
	{
		return defaultAction;
	}

	public void setDefaultAction( Action defaultAction )
	{
		this.defaultAction = defaultAction;
	}

	/**
	 * Runs the default action, if any.
	 */
	public void actionPerformed( ActionEvent e )
	{
		if( defaultAction != null )
			defaultAction.actionPerformed( e );
	}
}
