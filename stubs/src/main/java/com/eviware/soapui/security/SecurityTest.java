/* Stand-in for the host's security test of a test case, with the number of its security scans. */
package com.eviware.soapui.security;

import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.support.AbstractModelItem;

public class SecurityTest extends AbstractModelItem
{
	private int scanCount;

	public SecurityTest( WsdlTestCase testCase, String name )
	{
		super( testCase, name );
	}

	public WsdlTestCase getTestCase()
	{
		return ( WsdlTestCase )getParent();
	}

	public int getScanCount()
	{
		return scanCount;
	}

	public void setScanCount( int scanCount )
	{
		this.scanCount = scanCount;
	}
}
