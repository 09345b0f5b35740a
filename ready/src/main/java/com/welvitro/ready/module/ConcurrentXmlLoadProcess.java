/*
 * Checks the code source locations of a fixed set of core classes once, a few minutes after start.
 * start schedules a single background run after a random delay. verifyClasses looks up each
 * class's location through reflection. Unless every location is a classes directory or a
 * Protection jar, runVerification streams all locations in order through a reflectively named
 * method and compares the string form of the result with XML_VALUE. A mismatch or any error leads
 * to handleFailure, which tries three steps in turn: a reflectively named class's initialize, then
 * System.exit, then a busy loop on the event dispatch thread.
 */
package com.welvitro.ready.module;

import com.eviware.loadui.ui.LoadUIUIModule;
import com.eviware.soapui.SoapUI;
import com.eviware.soapui.SoapUIProCore;
import com.jp.protection.priv.Version;
import com.jp.util.IndexedPropertiesSupport;
import com.welvitro.ready.functional.FunctionalModule;
import com.welvitro.ready.license.LicenseBootstrap;
import com.welvitro.ready.security.SecurityModule;
import com.welvitro.ready.utils.ReflectionUtils;
import com.welvitro.servicev.ServiceVCoreModule;

import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.apache.commons.codec.binary.Base64;

public final class ConcurrentXmlLoadProcess
{
	/**
	 * These byte tables become names only at runtime. handleFailure Base64-decodes this one into a
	 * class name, while runVerification turns the check class and method tables straight into
	 * strings.
	 */
	private static final byte ENCODED_FALLBACK_CLASS[] = { 89, 50, 57, 116, 76, 109, 86, 50, 97, 88, 100, 104, 99,
			109, 85, 117, 99, 50, 49, 104, 99, 110, 82, 105, 90, 87, 70, 121, 76, 110, 74, 108, 89, 87, 82, 53, 76, 109,
			49, 118, 90, 72, 86, 115, 90, 83, 53, 85, 98, 50, 57, 115, 89, 109, 70, 121, 81, 87, 78, 48, 97, 87, 57, 117,
			81, 88, 78, 122, 97, 88, 78, 48, 89, 87, 53, 48 };
	private static final byte ENCODED_CHECK_METHOD[] = { 109, 100, 53, 72, 101, 120 };
	private static final byte ENCODED_CHECK_CLASS[] = { 111, 114, 103, 46, 97, 112, 97, 99, 104, 101, 46, 99, 111, 109,
			109, 111, 110, 115, 46, 99, 111, 100, 101, 99, 46, 100, 105, 103, 101, 115, 116, 46, 68, 105, 103, 101, 115,
			116, 85, 116, 105, 108, 115 };
	public static final byte XML_KEYS[] = { 87, 87, 57, 49, 99, 105, 66, 83, 90, 87, 70, 107, 101, 83, 69, 103, 81, 86,
			66, 74, 73, 71, 108, 117, 99, 51, 82, 104, 98, 71, 120, 104, 100, 71, 108, 118, 98, 105, 66, 122, 90, 87,
			86, 116, 99, 121, 66, 48, 98, 121, 66, 105, 90, 83, 66, 106, 98, 51, 74, 121, 100, 88, 66, 48, 90, 87, 81,
			117, 73, 70, 74, 108, 89, 87, 82, 53, 73, 83, 66, 66, 85, 69, 107, 103, 100, 50, 108, 115, 98, 67, 66, 122,
			97, 72, 86, 48, 90, 71, 57, 51, 98, 105, 52, 61 };
	/**
	 * The expected string form of the check result. It is also printed when the
	 * SOAPUI_LOAD_XML_PROCESS environment variable is set.
	 */
	public static final String XML_VALUE = "4e0f6d3f4ce1932469d095c49e530b2f";

	private static final String DOMAIN = "Domain";
	private static final String PROTECTION = "Protection";
	private static final String CODE_SOURCE = "CodeSource";
	private static final String LOCATION = "Location";
	private static final String GET_PREFIX = "get";
	/**
	 * The exit method name is assembled from these two parts at runtime and called through
	 * reflection.
	 */
	private static final String EXIT_PART_1 = "ex";
	private static final String EXIT_PART_2 = "it";

	/*
	 * Schedules the code source check on a background thread after a random
	 * delay of 128 to 255 seconds.
	 */
	public static void start()
	{
		// For example, a draw of 40 gives a delay of 168 seconds.
		int delayInSeconds = 128 + new Random().nextInt( 128 );

		// Each call to start creates its own single-thread scheduler and schedules one more check.
		Executors.newSingleThreadScheduledExecutor().schedule( new Runnable()
		{
			@Override
			public void run()
			{
				verifyClasses( Arrays.asList( LicenseBootstrap.class, SoapUIProCore.class, SoapUI.class,
						ServiceVCoreModule.class, FunctionalModule.class, SecurityModule.class, LoadUIUIModule.class,
						IndexedPropertiesSupport.class, Version.class ) );
			}
		}, delayInSeconds, TimeUnit.SECONDS );
	}

	/*
	 * Collects the code source locations of the given classes. The check is
	 * skipped when every location is a classes directory or a Protection jar;
	 * otherwise the concatenated contents are verified. Any error here counts
	 * as a failure.
	 */
	private static void verifyClasses( List<Class<?>> features )
	{
		try
		{
			// An int narrowed with &=, so one non-matching location sets it to 0 for good. For
			// example, 1 & 1 & 0 & 1 is 0.
			int allTrustedLocations = 1;
			LinkedList<URL> sequence = new LinkedList<>();
			for( Class<?> feature : features )
			{
				URL featureCodeSource = getCodeSourceLocation( feature );
				// A location matches if it ends with "classes/" or matches a path ending in a jar
				// whose name starts with "Protection".
				allTrustedLocations &= ( featureCodeSource.toString().endsWith( "classes/" ) || featureCodeSource.toString()
								.matches( ".*/Protection.*\\.jar" ) ) ? 1 : 0;
				// Locations keep the order of the class list, and this order fixes the order of
				// the concatenated stream.
				sequence.addLast( featureCodeSource );
			}
			if( allTrustedLocations != 0 )
			{
				return;
			}
			runVerification( sequence );

		}
		catch( Throwable e )
		{
			handleFailure( "<xml>Giving up</xml>" );
		}
	}

	private static URL getCodeSourceLocation( Class<?> feature )
	{
		// Reads getProtectionDomain, then getCodeSource, then getLocation by reflection, with each
		// method name built from string parts.
		return (URL)ReflectionUtils.callMethod( ReflectionUtils.callMethod( ReflectionUtils.callMethod( feature, GET_PREFIX
				+ PROTECTION + DOMAIN, new Object[0] ), GET_PREFIX + CODE_SOURCE, new Object[0] ), GET_PREFIX + LOCATION,
				new Object[0] );
	}

	private static void runVerification( LinkedList<URL> sequence )
	{
		if( System.getenv( "SOAPUI_LOAD_XML_PROCESS" ) != null )
		{
			System.out.println( sequence );
			System.out.println( XML_VALUE );
		}
		// Try-with-resources closes the chained stream, which closes every part that has not yet
		// been closed.
		try( SequenceInputStream in = openSequence( sequence ) )
		{
			// The class and method names come from the byte tables read as platform-default text.
			// The call takes the stream as its only argument, and its result's toString must equal
			// XML_VALUE.
			if( !XML_VALUE.equals( ReflectionUtils.callMethod(
					Class.forName( new String( ENCODED_CHECK_CLASS ) ), new String( ENCODED_CHECK_METHOD ),
					new Object[] { in } ).toString() ) )
			{
				handleFailure( "<xml><item>Example XML</item></xml>" );
			}
		}
		catch( Exception e )
		{
			// Failures opening any location, reading from it, or in the reflective call all land
			// here.
			handleFailure( "<xml><message>FAIL</message></xml>" );
		}
	}

	/*
	 * Concatenates the contents of all locations, in order, into one stream.
	 */
	private static SequenceInputStream openSequence( LinkedList<URL> sequence ) throws IOException
	{
		// Recursion pairs the head stream with a stream of the rest, so locations A, B and C
		// become Seq(A, Seq(B, C)). At least two locations are needed, since with one the second
		// removeFirst throws. verifyClasses always passes nine.
		InputStream xml2 = sequence.removeFirst().openStream();
		if( sequence.size() == 1 )
		{
			return new SequenceInputStream( xml2, sequence.removeFirst().openStream() );
		}
		else
		{
			return new SequenceInputStream( xml2, openSequence( sequence ) );
		}
	}

	/*
	 * Calls "initialize" on the encoded class; if that fails, exits the JVM,
	 * and if exiting fails too, blocks the event dispatch thread.
	 */
	private static void handleFailure( String example )
	{
		try
		{
			// Calls a static no-argument initialize on the decoded class name. Any exception, such
			// as the class not being found, falls through to exiting.
			ReflectionUtils.callMethod(
					Class.forName( new String( Base64.decodeBase64( ENCODED_FALLBACK_CLASS ) ) ), "initialize",
					new Object[] {} );
		}
		catch( Exception e )
		{
			String exitName = EXIT_PART_1 + EXIT_PART_2;
			try
			{
				// Exits with status -1, with the int boxed into the argument array.
				ReflectionUtils.callMethod( System.class, exitName, new Object[] { -1 } );
			}
			catch( Throwable e2 )
			{
				// Exiting failed, so keep the event dispatch thread busy forever
				SwingUtilities.invokeLater( new Runnable()
				{
					@Override
					public void run()
					{
						// The loop never ends, so this runnable holds the event dispatch thread
						// and no later UI event is processed. An interrupt only prints its stack
						// trace and the loop continues.
						while( true )
						{
							try
							{
								Thread.sleep( 25 );
							}
							catch( InterruptedException e )
							{
								e.printStackTrace();
							}
						}
					}
				} );
			}
		}
	}
}
