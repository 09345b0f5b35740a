package com.welvitro.ready.security.facade;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.security.SecurityTest;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Runs a security test off the Swing thread.
 */
public class SecurityTestFacade
{
	private final SecurityTest securityTest;

	public SecurityTestFacade( SecurityTest securityTest )
	{
		this.securityTest = securityTest;
	}

	/**
	 * Runs the test in the background; done, when given, then runs on the Swing thread.
	 */
	public void run( Runnable done )
	{
		SoapUI.getThreadPool().execute( () -> {
			try
			{
				securityTest.run();
			}
			finally
			{
				// In finally, so done runs even when the test throws. The exception still ends the
				// pool task.
				if( done != null )
					SwingUtilities.invokeLater( done );
			}
		} );
	}

	/**
	 * The item when it is a security test, else the security tests below it.
	 */
	public static List<SecurityTest> findSecurityTests( ModelItem item )
	{
		// Depth-first in getChildren order; a null item gives an empty list.
		List<SecurityTest> tests = new ArrayList<>();
		// A security test is returned alone; its children are not searched.
		if( item instanceof SecurityTest )
			tests.add( ( SecurityTest )item );
		else if( item != null )
			item.getChildren().forEach( child -> tests.addAll( findSecurityTests( child ) ) );
		return tests;
	}
}
