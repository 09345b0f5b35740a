/* Stand-in for the load-test engine's helpers of the desktop; the run/stop action of this build needs none of them. */
package com.welvitro.load.impl;

public class LoadUITestUtils
{
}
