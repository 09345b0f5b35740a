/* Stand-in for the load engine's reporting module: hands out the reporting manager. */
package com.eviware.loadui;

import com.eviware.loadui.api.reporting.ReportingManager;
import com.eviware.loadui.util.BeanInjector;

public class LoadUIReportingModule
{
	public static ReportingManager getReportingManager()
	{
		return BeanInjector.getBean( ReportingManager.class );
	}
}
