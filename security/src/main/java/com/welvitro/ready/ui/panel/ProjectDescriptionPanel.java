/*
 * Shows a bold "Description" heading above a read-only text area holding the given text, each on
 * its own row under MigLayout "wrap".
 */
package com.welvitro.ready.ui.panel;

import com.eviware.soapui.support.UISupport;

import javax.swing.JPanel;
import javax.swing.JTextArea;

import net.miginfocom.swing.MigLayout;

/**
 * A project's description under its heading.
 */
public class ProjectDescriptionPanel extends JPanel
{
	public ProjectDescriptionPanel( String description )
	{
		super( new MigLayout( "wrap" ) );
		add( UISupport.buildBigBoldLabel( "Description" ) );
		JTextArea text = new JTextArea( description );
		text.setEditable( false );
		add( text );
	}
}
