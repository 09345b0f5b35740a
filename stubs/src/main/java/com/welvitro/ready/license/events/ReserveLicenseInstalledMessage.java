/* Stand-in for a licence service event; the licence stand-in never posts it. */
package com.welvitro.ready.license.events;

public class ReserveLicenseInstalledMessage
{
}
