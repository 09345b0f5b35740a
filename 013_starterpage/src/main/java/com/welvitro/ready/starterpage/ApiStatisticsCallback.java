/*
 * Counts APIs across all projects in the workspace and how many of them have functional, load,
 * security or virtualization tests, returning the five totals as an ApiStatistics;
 * StarterPageModuleGui registers an instance as a starter page JavaScript handler under CALLBACK.
 */
package com.welvitro.ready.starterpage;

import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.ui.ApiTestCount;
import com.eviware.soapui.ui.ApiTestCounter;

import java.util.List;

public class ApiStatisticsCallback {

    /**
     * Handler name the starter page's JavaScript uses to reach this object.
     */
    public static String CALLBACK = "apiStatsCallback";

    private Workspace workspace;

    public ApiStatisticsCallback(Workspace workspace) {
        this.workspace = workspace;
    }

    /**
     * The four conditions are tested independently, so one API with functional and security tests
     * adds one to the total and one to each of those two counts; an empty workspace yields all
     * zeros.
     */
    public ApiStatistics getApiStats() {
        int totalApis = 0;
        int apisWithFunctionalTests = 0;
        int apisWithLoadTests = 0;
        int apisWithSecurityTests = 0;
        int apisWithVirtualizedServices = 0;

        for (Project project : workspace.getProjectList()) {
            ApiTestCounter apiTestCounter = new ApiTestCounter(project);
            List<ApiTestCount> apiTestCountList = apiTestCounter.calculateApiTestCounts();

            for (ApiTestCount apiTestCount : apiTestCountList) {
                totalApis = totalApis + 1;
                if (apiTestCount.getFunctionalTestCount() > 0) {
                    apisWithFunctionalTests = apisWithFunctionalTests + 1;
                }
                if (apiTestCount.getLoadTestCount() > 0) {
                    apisWithLoadTests = apisWithLoadTests + 1;
                }
                if (apiTestCount.getSecurityTestCount() > 0) {
                    apisWithSecurityTests = apisWithSecurityTests + 1;
                }
                if (apiTestCount.getVirtTestCount() > 0) {
                    apisWithVirtualizedServices = apisWithVirtualizedServices + 1;
                }
            }
        }
        return new ApiStatistics(totalApis, apisWithFunctionalTests, apisWithLoadTests, apisWithSecurityTests, apisWithVirtualizedServices);
    }
}
