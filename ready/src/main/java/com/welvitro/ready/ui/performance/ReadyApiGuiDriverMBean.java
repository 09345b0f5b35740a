/*
 * Management interface through which a JMX client drives the running program. Most operations
 * return a GuiDriverResponse with the time taken, the target and the error as text. Others return
 * a boolean, a list of strings, a number or nothing.
 */
package com.welvitro.ready.ui.performance;

import java.util.List;

/**
 * Drives the running program over JMX: projects, workspaces, actions, views and test runs.
 */
public interface ReadyApiGuiDriverMBean {
    GuiDriverResponse importProject(String url);

    boolean removeProject(String id);

    void clearWorkspace();

    GuiDriverResponse executeAction(String actionId, String modelItemId, String parameter);

    List<String> findModelItemsByName(String parentModelItemId, String name);

    GuiDriverResponse showModelItem(String modelItemId);

    GuiDriverResponse showModelItem(String modelItemId, ReadyApiTool tool);

    boolean closeModelItemPanel(String modelItemId);

    boolean startVirt(String modelItemId, String virtName);

    GuiDriverResponse runTest(String modelItemId);

    GuiDriverResponse loadWorkspace(String workspacePath);

    long getMemoryConsumption();

    void exitReadyApi();

    boolean isRIALoaded();

    /**
     * definitionType says whether definitionLocation holds a WSDL or a WADL.
     */
    GuiDriverResponse createNewProject(String projectPath, String projectName, DefinitionType definitionType, String definitionLocation);
}
