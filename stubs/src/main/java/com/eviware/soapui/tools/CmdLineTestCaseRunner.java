/* Stand-in for the host's hook that runs the functional test runner inside the running program. */
package com.eviware.soapui.tools;

public interface CmdLineTestCaseRunner
{
}
