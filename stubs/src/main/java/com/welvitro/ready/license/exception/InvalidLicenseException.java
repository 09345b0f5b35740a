/* Stand-in for the licence service's error for a missing or invalid licence. */
package com.welvitro.ready.license.exception;

public class InvalidLicenseException extends Exception
{
}
