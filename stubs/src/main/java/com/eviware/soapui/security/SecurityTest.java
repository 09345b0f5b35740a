/* Stand-in for the host's security test of a test case, with the number of its security scans; a run sends the test case's HTTP steps once per scan (the host's scan engine is not part of this build). */
package com.eviware.soapui.security;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.reporting.ModelItemReport;
import com.eviware.soapui.security.event.SecurityTestStoppedNotification;
import com.eviware.soapui.support.types.StringToObjectMap;
import com.welvitro.ready.core.ReadyApiCoreModule;

import java.util.Collections;
import java.util.List;

public class SecurityTest extends AbstractModelItem
{
	/**
	 * The kinds of scan a security test can hold.
	 */
	public static final List<String> SCAN_TYPES = List.of( "SQL Injection", "XPath Injection", "Cross Site Scripting",
			"Fuzzing Scan", "Boundary Scan", "Invalid Types", "Malformed XML", "XML Bomb" );

	private int scanCount;
	private volatile boolean hasRun;
	private volatile ModelItemReport report;

	public SecurityTest( WsdlTestCase testCase, String name )
	{
		super( testCase, name );
	}

	public WsdlTestCase getTestCase()
	{
		return ( WsdlTestCase )getParent();
	}

	public int getSecurityScanCount()
	{
		return scanCount;
	}

	public void setSecurityScanCount( int scanCount )
	{
		this.scanCount = scanCount;
	}

	/**
	 * Runs the test case's steps once per scan, records the results in a new report and posts a
	 * SecurityTestStoppedNotification on the core event bus.
	 */
	public synchronized void run()
	{
		ModelItemReport runReport = new ModelItemReport( this, Collections.singletonList( getTestCase() ) )
		{
		};
		try
		{
			for( int i = 0; i < scanCount; i++ )
				getTestCase().run( new StringToObjectMap(), false );
		}
		finally
		{
			getTestCase().removeTestRunListener( runReport );
			report = runReport;
			hasRun = true;
		}
		ReadyApiCoreModule.getEventBus().post( new SecurityTestStoppedNotification( getId() ) );
	}

	public boolean hasRun()
	{
		return hasRun;
	}

	/**
	 * The report of the latest run, or null before the first.
	 */
	public ModelItemReport getModelItemReport()
	{
		return report;
	}
}
