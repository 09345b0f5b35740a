/* Stand-in for the load engine's load test of the host's project. */
package com.welvitro.load.impl;

import com.welvitro.load.LoadUITest;
import com.welvitro.load.facade.LoadTestFacade;

public class LoadUITestImpl implements LoadUITest
{
	private final LoadTestFacade loadTestFacade;

	public LoadUITestImpl( LoadTestFacade loadTestFacade )
	{
		this.loadTestFacade = loadTestFacade;
	}

	public LoadTestFacade getLoadTestFacade()
	{
		return loadTestFacade;
	}
}
