/* Stand-in for the virtualization engine's HTTP licence. */
package com.welvitro.servicev.core.model.http.impl;

import com.welvitro.servicev.core.license.VirtEngineLicense;

public class DefaultHttpVirtEngineLicense implements VirtEngineLicense
{
}
