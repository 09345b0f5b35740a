/*
 * Checks two rewrites that SoapUIParser makes before parsing. A comma-separated -F value becomes
 * one value per entry, and a -T value must start with the TestCase domain.
 */
package com.welvitro.ready.cmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.junit.Test;

public class SoapUIParserTest
{
	private static CommandLine parse( String... args ) throws ParseException
	{
		Options options = new Options();
		options.addOption( "F", true, "formats" );
		options.addOption( "T", true, "tags" );
		return new SoapUIParser().parse( options, args );
	}

	@Test
	public void commaSeparatedFormatOptionBecomesOneOptionPerEntry() throws Exception
	{
		// The whole value is trimmed before splitting, but the entries are not, so the second
		// keeps its leading space.
		assertArrayEquals( new String[] { "PDF", " XML" }, parse( "-F", " PDF, XML ", "project.xml" ).getOptionValues( "F" ) );
		// A value with no entries drops the option entirely and leaves project.xml as a plain
		// argument.
		CommandLine blank = parse( "-F", ",", "project.xml" );
		assertFalse( blank.hasOption( "F" ) );
		assertArrayEquals( new String[] { "project.xml" }, blank.getArgs() );
	}

	@Test
	public void tagOptionMustNameTheTestCaseDomain() throws Exception
	{
		assertEquals( "TestCase smoke", parse( "-T", "TestCase smoke" ).getOptionValue( "T" ) );
		// A tag alone, another domain, or the domain with no tag all fail with the same message.
		for( String tag : new String[] { "smoke", "TestSuite smoke", " TestCase" } )
			try
			{
				parse( "-T", tag );
				fail( tag );
			}
			catch( ParseException e )
			{
				assertEquals( "Incorrect format of the -T option: give it as \"TestCase <tag>\", e.g. -T \"TestCase smoke\"", e.getMessage() );
			}
	}
}
