/*
 * A message that carries one inspector panel, fixed at construction and only ever read back.
 */
package com.welvitro.ready.messages;

import com.welvitro.ready.ui.inspector.IdentifiableInspectorPanel;

/**
 * Asks the module to show an inspector.
 */
public class InspectableSelectedMessage
{
	private final IdentifiableInspectorPanel inspectable;

	public InspectableSelectedMessage( IdentifiableInspectorPanel inspectable )
	{
		this.inspectable = inspectable;
	}

	public IdentifiableInspectorPanel getInspectable()
	{
		return inspectable;
	}
}
