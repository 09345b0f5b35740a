/*
 * Checks a tag argument: the text before its first space must be TestCase, so "TestCase smoke"
 * passes while "TestCase" or " TestCase x" fails.
 */
package com.welvitro.ready.cmd.runner;

public class ParserUtils
{
	private static final String TEST_CASE_TAG = "TestCase";

	public static boolean validateTagOptionArgument( final String option )
	{
		String domain;
		int spaceIndex = option.indexOf( " " );
		if( spaceIndex > 0 )
		{
			domain = option.substring( 0, spaceIndex );
		}
		else
		{
			domain = "";
		}
		return domain.equals( TEST_CASE_TAG );
	}
}
