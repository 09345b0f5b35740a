/*
 * Mutable holder for load test settings behind the LoadUITestParams interface.
 * LoadUICommandLineOptions.updateTestParams fills it and LoadUIProjectRunner hands it to the load
 * test runner. Every accessor stores or returns the field as is, with no validation or copying, so
 * arrays and the agents map are shared by reference with the caller. Object fields stay null until
 * set, and the two JUnit flags start false.
 */
package com.welvitro.ready.cmd.runner.loaduicommandlinerunner;

import com.eviware.loadui.cmd.LoadUITestParams;

import java.util.Map;

public class LoadUITestParamsImpl implements LoadUITestParams {

    /**
     * Each key maps to its comma-separated list, or to null when its -a value had no '='.
     */
    private Map<String, String[]> agents;
    /**
     * Boxed, so it reads null until setLocal runs. updateTestParams always sets it to true or
     * false.
     */
    private Boolean local;
    private String environment;
    private String users;
    /**
     * Pieces of the -L value split on ':'. Left unchanged when -L is absent.
     */
    private String[] limits;

    private String reportsDirectory;
    /**
     * May hold UNKNOWN for an unrecognized -F value, or the enum default when -F is absent.
     */
    private ReportFormat reportsFormat;
    /**
     * After updateTestParams this is an empty array rather than null when -S is absent.
     */
    private String[] statisticsPages;
    /**
     * Raw -A text; nothing here parses it.
     */
    private String abort;
    /**
     * Null when -e was not given.
     */
    private String[] rawDataExport;

    private String loadTestName;

    /**
     * Raw -D, -G and -P values, each null when its option is absent.
     */
    private String[] systemProperties;
    private String[] globalProperties;
    private String[] projectProperties;
    /**
     * Primitive, so both flags default to false without a setter call.
     */
    private boolean generateJUnitReport;
    private boolean groupJUnitReportByAssertions;

    public Map<String, String[]> getAgents() {
        return agents;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getUsers() {
        return users;
    }

    public String[] getLimits() {
        return limits;
    }

    /**
     * Can return null if setLocal was never called.
     */
    public Boolean getLocal() {
        return local;
    }

    public String getReportsDirectory() {
        return reportsDirectory;
    }

    public ReportFormat getReportsFormat() {
        return reportsFormat;
    }

    public String[] getStatisticsPages() {
        return statisticsPages;
    }

    public String getAbort() {
        return abort;
    }

    public String[] getRawDataExport() {
        return rawDataExport;
    }

    public String getLoadTestName() {
        return loadTestName;
    }

    public String[] getSystemProperties() {
        return systemProperties;
    }

    public String[] getGlobalProperties() {
        return globalProperties;
    }

    public String[] getProjectProperties() {
        return projectProperties;
    }

    public void setAgents(Map<String, String[]> agents) {
        this.agents = agents;
    }

    public void setLocal(Boolean local) {
        this.local = local;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public void setLimits(String[] limits) {
        this.limits = limits;
    }

    public void setReportsDirectory(String reportsDirectory) {
        this.reportsDirectory = reportsDirectory;
    }

    public void setReportsFormat(ReportFormat reportsFormat) {
        this.reportsFormat = reportsFormat;
    }

    public void setStatisticsPages(String[] statisticsPages) {
        this.statisticsPages = statisticsPages;
    }

    public void setAbort(String abort) {
        this.abort = abort;
    }

    public void setRawDataExport(String[] rawDataExport) {
        this.rawDataExport = rawDataExport;
    }

    public void setLoadTestName(String loadTestName) {
        this.loadTestName = loadTestName;
    }

    public void setSystemProperties(String[] systemProperties) {
        this.systemProperties = systemProperties;
    }

    public void setGlobalProperties(String[] globalProperties) {
        this.globalProperties = globalProperties;
    }

    public void setProjectProperties(String[] projectProperties) {
        this.projectProperties = projectProperties;
    }
    
    /**
     * Receives hasOption("j"), so true only when -j was given.
     */
    public void setGenerateJUnitReport(boolean b){
        this.generateJUnitReport = b;
    }
    
    public boolean getGenerateJUnitReport(){
        return this.generateJUnitReport;
    }
    
    /**
     * Receives hasOption("J"), set independently of the JUnit report flag.
     */
    public void setGroupJUnitReportByAssertions(boolean b){
        this.groupJUnitReportByAssertions = b;
    }

    public boolean getGroupJUnitReportByAssertions(){
        return this.groupJUnitReportByAssertions;
    }
}
