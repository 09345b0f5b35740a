/* Stand-in for the host's keeper of the size of the dashboard's database; the dashboard of this build keeps no database, so it has nothing to keep. */
package com.eviware.soapui.dashboard;

public class DashboardSizeUpdater
{
}
