/* Stand-in for the load engine's factory of load tests of the host's project. */
package com.eviware.loadui.impl.factory;

import com.eviware.loadui.api.model.SceneItem;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.model.load.LoadTestModelItem;
import com.welvitro.load.facade.LoadTestFacade;
import com.welvitro.load.impl.LoadUITestImpl;

public class LoadUIModelItemFactory
{
	public LoadUITestImpl createLoadUITest( WsdlProject project, LoadTestModelItem loadTest )
	{
		return new LoadUITestImpl( new LoadTestFacade( project, loadTest ) );
	}

	/**
	 * Gives the test what runs: one scene, named after the target test case, that runs it.
	 */
	public void createTestController( LoadUITestImpl loadUITest )
	{
		LoadTestFacade facade = loadUITest.getLoadTestFacade();
		LoadTestModelItem loadTest = facade.getLoadTestModelItem();
		WsdlTestSuite testSuite = facade.getRAProject().getTestSuiteByName( loadTest.getTestSuiteName() );
		facade.getProjectItem().getScenes().add( new SceneItem( loadTest.getTestCaseName(), testSuite == null ? null
				: testSuite.getTestCaseByName( loadTest.getTestCaseName() ) ) );
	}
}
