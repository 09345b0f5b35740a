/* Stand-in for the load-test engine's run/stop button: stops the engine's running execution, or runs the load test on this machine. */
package com.eviware.loadui.ui.actions.toolbar;

import com.eviware.loadui.api.execution.TestExecution;
import com.eviware.loadui.api.execution.TestRunner;
import com.eviware.loadui.impl.factory.LoadUIModelItemFactory;
import com.eviware.loadui.util.BeanInjector;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.load.LoadTestModelItem;
import com.welvitro.load.impl.LoadUITestImpl;
import com.welvitro.load.impl.LoadUITestUtils;
import com.welvitro.ready.core.event.bus.ReadyApiEventBus;

public class RunAndStopLoadUITestAction
{
	public RunAndStopLoadUITestAction( LoadUITestUtils loadUITestUtils, ReadyApiEventBus eventBus )
	{
	}

	public void perform( LoadTestModelItem loadTest, Object param )
	{
		TestRunner testRunner = BeanInjector.getBean( TestRunner.class );
		TestExecution running = testRunner.getRunningExecution();
		if( running != null )
			running.complete();
		else
		{
			LoadUIModelItemFactory factory = new LoadUIModelItemFactory();
			LoadUITestImpl loadUITest = factory.createLoadUITest( ( WsdlProject )loadTest.getParent(), loadTest );
			factory.createTestController( loadUITest );
			testRunner.enqueueExecution( loadUITest.getLoadTestFacade().getProjectItem() );
		}
	}
}
