package com.welvitro.ready.ui.style.disabled;

/**
 * Tells whether the licence a component needs is valid now.
 */
public interface LicenseValidator
{
	/**
	 * Asked again on every tooltip request and every click of a LicensedButton; the answer is
	 * never cached.
	 */
	boolean isValid();
}
