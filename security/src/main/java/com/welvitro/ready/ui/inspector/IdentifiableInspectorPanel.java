package com.welvitro.ready.ui.inspector;

import com.eviware.soapui.model.ModelItem;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * An inspector of a model item, known by the item and the id of the item's parent.
 */
public abstract class IdentifiableInspectorPanel extends JPanel
{
	private final ModelItem source;

	protected IdentifiableInspectorPanel( ModelItem source )
	{
		super( new BorderLayout() );
		this.source = source;
	}

	public ModelItem getSource()
	{
		return source;
	}

	/**
	 * Reads the parent at each call; the source must have a parent.
	 */
	public String getParentId()
	{
		return source.getParent().getId();
	}
}
