/* Stand-in for the virtualization engine's licence. */
package com.welvitro.servicev.core.license;

public interface VirtEngineLicense
{
}
