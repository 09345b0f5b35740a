/* Stand-in for the load engine's load test of the host's project. */
package com.welvitro.load;

import com.welvitro.load.facade.LoadTestFacade;

public interface LoadUITest
{
	LoadTestFacade getLoadTestFacade();
}
