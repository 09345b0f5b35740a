/* Stand-in for the host's Swing action that performs a SoapUIAction on a target item. */
package com.eviware.soapui.support.action.swing;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.SoapUIAction;
import com.eviware.soapui.support.action.SoapUIActionMapping;
import com.welvitro.ready.ui.actions.toolbar.AbstractToolBarAction;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class SwingActionDelegate extends AbstractAction
{
	private final SoapUIActionMapping mapping;
	private final SoapUIAction action;
	private final ModelItem target;

	public SwingActionDelegate( SoapUIActionMapping mapping, SoapUIAction<?> action, ModelItem target )
	{
		super( StringUtils.hasContent( mapping.getName() ) ? mapping.getName() : action.getName() );
		this.mapping = mapping;
		this.action = action;
		// a toolbar action works on the item it would work on with the target selected
		if( action instanceof AbstractToolBarAction )
		{
			target = ( ( AbstractToolBarAction<?> )action ).getTargetFor( target );
			setEnabled( ( ( AbstractToolBarAction )action ).shouldBeEnabledFor( target ) );
		}
		this.target = target;
		putValue( SHORT_DESCRIPTION, StringUtils.hasContent( mapping.getDescription() ) ? mapping.getDescription() : action
				.getDescription() );
		if( StringUtils.hasContent( mapping.getKeyStroke() ) )
			putValue( ACCELERATOR_KEY, UISupport.getKeyStroke( mapping.getKeyStroke() ) );
	}

	public SoapUIActionMapping getMapping()
	{
		return mapping;
	}

	public SoapUIAction getAction()
	{
		return action;
	}

	public void actionPerformed( ActionEvent e )
	{
		try
		{
			action.perform( target, mapping.getParam() );
		}
		catch( RuntimeException ex )
		{
			UISupport.showErrorMessage( ex.toString() );
		}
	}
}
