/* Stand-in for the licence service's licence kinds; without a licence a module is BASE. */
package com.welvitro.ready.license.module;

public enum ModuleLicenseType
{
	PRO, TRIAL, BASE
}
