/* Stand-in for the licence service's helpers. */
package com.welvitro.ready.license.util;

import com.welvitro.ready.license.LicenseInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class LicenseUtil
{
	public static String readEULAPlainText()
	{
		try( InputStream in = LicenseUtil.class.getResourceAsStream( "/license/eula.txt" ) )
		{
			return new String( in.readAllBytes(), StandardCharsets.UTF_8 );
		}
		catch( IOException e )
		{
			throw new IllegalStateException( e );
		}
	}

	public static long getDaysUntilExpiration( LicenseInfo info )
	{
		return TimeUnit.MILLISECONDS.toDays( info.getExpirationTime() - System.currentTimeMillis() );
	}
}
