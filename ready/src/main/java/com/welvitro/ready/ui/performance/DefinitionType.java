package com.welvitro.ready.ui.performance;

/**
 * The kind of API definition a new project is created from.
 */
public enum DefinitionType {
    /**
     * Each value picks one import branch in ReadyApiGuiDriver.createNewProject.
     */
    WSDL, WADL
}
