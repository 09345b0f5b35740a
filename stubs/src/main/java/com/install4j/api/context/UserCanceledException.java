/* Stand-in for the install4j runtime: the user cancelled an install4j dialog. */
package com.install4j.api.context;

public class UserCanceledException extends Exception
{
}
