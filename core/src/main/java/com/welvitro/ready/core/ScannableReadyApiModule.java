package com.welvitro.ready.core;

/**
 * A module whose package the module loader scans for its annotated classes (action groups, actions,
 * panel builders).
 */
public interface ScannableReadyApiModule
{
	String getName();
}
