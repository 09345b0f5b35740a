/* Stand-in for the host's model item: everything in the workspace tree. */
package com.eviware.soapui.model;

import com.eviware.soapui.model.settings.Settings;

import java.util.List;

public interface ModelItem
{
	String getId();

	String getName();

	ModelItem getParent();

	List<? extends ModelItem> getChildren();

	Settings getSettings();
}
