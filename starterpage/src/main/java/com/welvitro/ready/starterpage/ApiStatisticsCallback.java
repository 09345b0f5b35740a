/*
 * Walks every project in the workspace, asks ApiTestCounter for its per-API test counts, and
 * tallies how many APIs exist and how many have at least one functional, load, security or virt
 * test. It returns the five counts as an ApiStatistics. StarterPageModuleGui registers an instance
 * under CALLBACK as a JavaScript handler of the starter page.
 */
package com.welvitro.ready.starterpage;

import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.ui.ApiTestCount;
import com.eviware.soapui.ui.ApiTestCounter;
import com.eviware.soapui.ui.TestStatistics;

import java.util.List;

public class ApiStatisticsCallback {
    private Workspace workspace;
    public static String CALLBACK = "apiStatsCallback";

    public ApiStatisticsCallback( Workspace workspace ) {
        this.workspace = workspace;
    }

    public ApiStatistics getApiStats() {
        int total = 0;
        int functional = 0;
        int load = 0;
        int security = 0;
        int vt = 0;

        for( Project project : workspace.getProjectList() ) {

            List<ApiTestCount> apiList = new ApiTestCounter( project ).calculateApiTestCounts();

            // Each API adds one to total and may also add to several of the category counts at
            // once.
            for( ApiTestCount api : apiList ) {
                total++;
                if( api.getFunctionalTestStatistics().getAllCount() > 0 )
                    functional++;
                if( api.getLoadTestStatistics().getAllCount() > 0 )
                    load++;
                if( api.getSecurityTestStatistics().getAllCount() > 0 )
                    security++;
                TestStatistics virtTestStatistics = api.getVirtTestStatistics();
                // Virt statistics can be null, which is counted the same as having no virt tests.
                if( virtTestStatistics != null && virtTestStatistics.getAllCount() > 0 )
                    vt++;
            }
        }

        return new ApiStatistics( total, functional, load, security, vt );

    }

}
