package com.welvitro.ready.core.module;

/**
 * Thrown by a module that cannot be initialized.
 */
public class ModuleInitializationException extends Exception
{
}
