/* Stand-in for the analytics library's description of the running product. */
package com.welvitro.analytics.api;

public interface ProductInfo
{
	String getName();

	String getVersion();
}
