/* Stand-in for the host's standard action lists: the groups named "<type>Actions" for the item's class and the types above it. */
package com.eviware.soapui;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.action.swing.ActionList;
import com.eviware.soapui.support.action.swing.ActionListBuilder;
import com.eviware.soapui.support.action.swing.DefaultActionList;
import com.eviware.soapui.support.action.swing.SwingActionDelegate;

import java.awt.event.ActionEvent;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class SoapUIActionListBuilder extends ActionListBuilder
{
	@Override
	public <T extends ModelItem> ActionList buildActionList( T modelItem )
	{
		DefaultActionList list = new DefaultActionList( modelItem.getName() );
		for( Class<?> type : supertypes( modelItem.getClass() ) )
		{
			ActionList actions = buildActions( type.getSimpleName() + "Actions", modelItem, true );
			if( actions.getActionCount() > 0 )
				list.addSeparator();
			for( int i = 0; i < actions.getActionCount(); i++ )
				list.addAction( actions.getActionAt( i ) );
			if( list.getDefaultAction() == null )
				list.setDefaultAction( actions.getDefaultAction() );
		}
		return list;
	}

	private static Set<Class<?>> supertypes( Class<?> type )
	{
		Set<Class<?>> types = new LinkedHashSet<>();
		Deque<Class<?>> queue = new ArrayDeque<>();
		queue.add( type );
		while( !queue.isEmpty() )
		{
			Class<?> next = queue.poll();
			if( next != Object.class && types.add( next ) )
			{
				if( next.getSuperclass() != null )
					queue.add( next.getSuperclass() );
				queue.addAll( java.util.Arrays.asList( next.getInterfaces() ) );
			}
		}
		return types;
	}

	/**
	 * The actions that every item's list has, each performed on all the items.
	 */
	@Override
	public ActionList buildMultiActionList( ModelItem[] modelItems )
	{
		DefaultActionList result = new DefaultActionList();
		if( modelItems.length == 0 )
			return result;
		ActionList[] lists = new ActionList[modelItems.length];
		for( int i = 0; i < modelItems.length; i++ )
			lists[i] = buildActionList( modelItems[i] );
		for( int i = 0; i < lists[0].getActionCount(); i++ )
		{
			if( !( lists[0].getActionAt( i ) instanceof SwingActionDelegate ) )
				continue;
			SwingActionDelegate first = ( SwingActionDelegate )lists[0].getActionAt( i );
			Action[] all = new Action[lists.length];
			for( int j = 0; j < lists.length; j++ )
				for( int k = 0; k < lists[j].getActionCount() && all[j] == null; k++ )
					if( lists[j].getActionAt( k ) instanceof SwingActionDelegate
							&& ( ( SwingActionDelegate )lists[j].getActionAt( k ) ).getAction() == first.getAction() )
						all[j] = lists[j].getActionAt( k );
			if( java.util.Arrays.stream( all ).allMatch( a -> a != null ) )
				result.addAction( new AbstractAction( ( String )first.getValue( Action.NAME ) )
				{
					public void actionPerformed( ActionEvent e )
					{
						for( Action action : all )
							action.actionPerformed( e );
					}
				} );
		}
		return result;
	}
}
