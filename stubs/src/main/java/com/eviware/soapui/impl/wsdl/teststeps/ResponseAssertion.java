/* Stand-in for the host's response assertions: valid or invalid HTTP status codes, content that must or must not be there. */
package com.eviware.soapui.impl.wsdl.teststeps;

import com.eviware.soapui.model.iface.Response;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.testsuite.TestAssertion;

import java.util.Arrays;

public class ResponseAssertion extends AbstractModelItem implements TestAssertion
{
	public static final String VALID_STATUS = "Valid HTTP Status Codes";
	public static final String INVALID_STATUS = "Invalid HTTP Status Codes";
	public static final String CONTAINS = "Contains";
	public static final String NOT_CONTAINS = "Not Contains";

	private final String value;

	/**
	 * The type is the assertion's name; the value is a comma separated list of codes or the
	 * content to look for.
	 */
	public ResponseAssertion( HttpTestRequestStep step, String type, String value )
	{
		super( step, type );
		if( !Arrays.asList( VALID_STATUS, INVALID_STATUS, CONTAINS, NOT_CONTAINS ).contains( type ) )
			throw new IllegalArgumentException( "Unknown assertion type [" + type + "]" );
		this.value = value;
	}

	public String getValue()
	{
		return value;
	}

	public String assertResponse( Response response )
	{
		String code = String.valueOf( response.getStatusCode() );
		boolean listed = Arrays.stream( value.split( "," ) ).map( String::trim ).anyMatch( code::equals );
		switch( getName() )
		{
		case VALID_STATUS :
			return listed ? null : "Response status code " + code + " is not in [" + value + "]";
		case INVALID_STATUS :
			return listed ? "Response status code " + code + " is in [" + value + "]" : null;
		case CONTAINS :
			return response.getContentAsString().contains( value ) ? null : "Missing token [" + value + "] in response";
		default :
			return response.getContentAsString().contains( value ) ? "Response contains token [" + value + "]" : null;
		}
	}
}
