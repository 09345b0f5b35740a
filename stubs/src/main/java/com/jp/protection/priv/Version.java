/* Replacement for the protection library's version class (the library is not served); only the class is named. */
package com.jp.protection.priv;

public class Version
{
}
