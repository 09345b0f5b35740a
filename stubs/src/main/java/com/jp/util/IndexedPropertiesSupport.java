/* Replacement for the protection library's properties helper (the library is not served); only the class is named. */
package com.jp.util;

public class IndexedPropertiesSupport
{
}
