/* Stand-in for the host's filter of model items. */
package com.eviware.soapui.ui;

import com.eviware.soapui.model.ModelItem;

public interface ModelItemFilter
{
	boolean accepts( ModelItem modelItem );
}
