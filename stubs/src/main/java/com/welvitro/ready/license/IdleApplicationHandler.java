/* Stand-in for the licence service's idle handler, which would release a floating licence; none is ever held. */
package com.welvitro.ready.license;

public class IdleApplicationHandler
{
}
