/* Stand-in for the licence service's start-up class; there is no licence to load. */
package com.welvitro.ready.license;

public class LicenseBootstrap
{
}
