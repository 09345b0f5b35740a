/*
 * Command-line parser that adds two steps to the POSIX parser from Apache Commons CLI. Before
 * parsing, flatten rewrites a comma-separated -F value into one -F option per format. While
 * options are read, processArgs checks every value of the T option with ParserUtils and fails
 * parsing on any bad one.
 */
package com.welvitro.ready.cmd;

import com.eviware.soapui.support.MessageSupport;
import com.welvitro.ready.cmd.runner.ParserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.cli.MissingArgumentException;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;

public class SoapUIParser extends PosixParser
{
	private static final MessageSupport messages = MessageSupport.getMessages( SoapUIParser.class );

	private final static String separator = ",";
	private final static String formatOption = "-F";
	private final static String tagOption = "T";

	@Override
	protected String[] flatten( Options options, String[] arguments, boolean stopAtNonOption ) throws ParseException
	{
		final List<String> result = new ArrayList<String>();

		String[] tokens = super.flatten( options, arguments, stopAtNonOption );

		// Example: the tokens -F PDF,XML become -F PDF -F XML, and blank entries, as in PDF,,XML,
		// are dropped.
		for( int i = 0; i < tokens.length; i++ )
		{
			String token = tokens[i];
			// expand a comma separated -F value into one -F option per entry
			if( token.equals( formatOption ) )
			{
				// Consumes the value token so the loop does not copy it again; a -F at the very
				// end of the tokens has no value and fails.
				i++;
				if( i == tokens.length )
				{
					throw new MissingArgumentException( "Missing argument for option: F" );
				}
				String formats = tokens[i].trim();
				String[] formatValues = formats.split( separator );
				for( String format : formatValues )
				{
					if( !format.trim().isEmpty() )
					{
						result.add( formatOption );
						result.add( format );
					}
				}
			}
			else
			{
				result.add( token );
			}
		}
		return result.toArray( new String[result.size()] );
	}

	@Override
	public void processArgs( final Option opt, final ListIterator<String> iter ) throws ParseException
	{
		// Runs after the base class has stored the values, so getValues already sees them.
		super.processArgs( opt, iter );

		String opText = opt.getOpt();
		if( opText.equals( tagOption ) )
		{
			String[] values = opt.getValues();
			for( String value : values )
			{
				final String option = value.trim();
				if( !ParserUtils.validateTagOptionArgument( option ) )
				{
					throw new ParseException( messages.get( "SoapUIParser.Tags.Option.Incorrect.Format.Message" ) );
				}
			}
		}
	}
}
