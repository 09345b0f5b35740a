/*
 * Adds licence gating, report, coverage and environment options to the base test case runner.
 * processCommandLine stores option values in fields, and the later hooks read them, so it has to
 * run before any run hook for them to take effect. runProject, runSuite and runTestCase build a
 * report object before the run and generate its output afterwards when -R is given. With -g, a
 * coverage builder is attached as a run listener and exported with the other reports. The chosen
 * environment is applied in initProject and prepareRequestStep, and around each JDBC step in
 * beforeStep and afterStep.
 */
package com.welvitro.ready.cmd.runner.pro;

import com.eviware.soapui.SoapUICore;
import com.eviware.soapui.SoapUIProCore;
import com.eviware.soapui.StandaloneSoapUICore;
import com.eviware.soapui.impl.coverage.report.CoverageBuilder;
import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.impl.support.EndpointSupportPro;
import com.eviware.soapui.impl.support.http.HttpRequestTestStep;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.impl.wsdl.WsdlRequest;
import com.eviware.soapui.impl.wsdl.WsdlTestCasePro;
import com.eviware.soapui.impl.wsdl.WsdlTestSuite;
import com.eviware.soapui.impl.wsdl.WsdlTestSuitePro;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.impl.wsdl.teststeps.ProJdbcRequestTestStep;
import com.eviware.soapui.model.environment.Endpoint;
import com.eviware.soapui.model.testsuite.TestCase;
import com.eviware.soapui.model.testsuite.TestCaseRunContext;
import com.eviware.soapui.model.testsuite.TestCaseRunner;
import com.eviware.soapui.model.testsuite.TestStep;
import com.eviware.soapui.model.testsuite.TestStepResult;
import com.eviware.soapui.report.JUnitReportCollector;
import com.eviware.soapui.reporting.GeneratableReport;
import com.eviware.soapui.reporting.ModelItemReport;
import com.eviware.soapui.reporting.ReportEngineRegistry;
import com.eviware.soapui.reporting.engine.junit.JUnitReportEngine;
import com.eviware.soapui.reporting.reports.project.WsdlProjectReport;
import com.eviware.soapui.reporting.reports.testcase.WsdlTestCaseReport;
import com.eviware.soapui.reporting.reports.testsuite.WsdlTestSuiteReport;
import com.eviware.soapui.support.MessageSupport;
import com.eviware.soapui.support.SoapUITools;
import com.eviware.soapui.support.StringUtils;
import com.eviware.soapui.support.UISupport;
import com.google.inject.Injector;
import com.welvitro.ready.cmd.RunnerProductInfo;
import com.welvitro.ready.cmd.runner.AbstractSoapUIRunner;
import com.welvitro.ready.cmd.runner.SoapUITestCaseRunner;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.exception.InvalidLicenseException;
import com.welvitro.ready.license.protection.LicensedModule;

import java.io.File;
import java.io.FilePermission;
import java.io.IOException;
import java.security.AccessController;

import org.apache.commons.cli.CommandLine;

public class SoapUIProTestCaseRunner extends SoapUITestCaseRunner {

    /**
     * Stays null unless -g is given, and every coverage hook below checks for null before using
     * it.
     */
    private CoverageBuilder coverageBuilder = null;
    private boolean openReport;
    private String reportName;
    private String[] reportFormats;
    /**
     * Stays null when no environment is chosen or when a default name is passed, which leaves the
     * project's active environment untouched.
     */
    private String environment;

    private final static MessageSupport messages = MessageSupport.getMessages(SoapUIProTestCaseRunner.class);

    public SoapUIProTestCaseRunner() {
        this(ReadyApiCoreModule.READY_API_TITLE + " TestCase Runner");
    }

    public SoapUIProTestCaseRunner(String title) {
        super(title);
    }

    public static void main(String[] args) throws Exception {
        RunnerProductInfo.setRunnerName("TestCaseRunner");
        // The process exit code is whatever runFromCommandLine returns.
        System.exit(new SoapUIProTestCaseRunner().init(args));
    }

    public int init(String[] args) throws IOException, InvalidLicenseException {
        return runFromCommandLine(args);
    }

    @Override
    public boolean runRunner() throws Exception {
        // Without a valid licence, a headless prompt is started if a factory is available, and the
        // check is then repeated. Returning false skips the whole run rather than throwing.
        if (!LicenseManagerServiceFactory.isValidSoapUIProLicensePresent()) {
            LicenseManagerServiceFactory licenseManagerServiceFactory =
                    this.getLicenseManagerServiceFactory();
            if (licenseManagerServiceFactory != null) {
                licenseManagerServiceFactory.getLicenseManagerServiceForModule(LicensedModule.SoapUIPro).promptForLicenseInHeadlessMode();
            }
            // Checked again because the prompt may have installed a licence. If it still fails,
            // the run stops.
            if(!LicenseManagerServiceFactory.isValidSoapUIProLicensePresent()){
                log.error("License problem. Exiting");
                return false;
            }
        }
        return super.runRunner();
    }

    @Override
    protected AbstractSoapUIRunner.SoapUIOptions initCommandLineOptions() {
        AbstractSoapUIRunner.SoapUIOptions options = super.initCommandLineOptions();

        options.addOption("o", false, "Opens generated report(s) in a browser");
        options.addOption("g", false, "Sets the output to include Coverage HTML reports");
        options.addOption("R", true, "Report to Generate");
        options.addOption("F", true, "Report format. Used with -R. Valid options PDF, XLS, HTML, RTF, CSV, TXT, and XML (comma-separated)");
        options.addOption("E", true, "Sets the environment");
        options.addOption("l", true, "Installs an activated license file");

        return options;
    }

    /**
     * Lets -l be used without naming a project, since that option only installs a licence file.
     */
    protected boolean requiresProjectArgument(CommandLine commandLine)
    {
        return !commandLine.hasOption("l");
    }

    @Override
    protected boolean processCommandLine(CommandLine commandLine) {
        if (commandLine.hasOption("o")) {
            setOpenReport(true);
        }
        if (commandLine.hasOption("g")) {
            initCoverageBuilder();
        }
        if (commandLine.hasOption("R")) {
            setReportName(commandLine.getOptionValue("R"));
        }
        // Whatever values Commons CLI collected for -F are passed on as given. When -F is absent
        // the formats fall back to a single TXT entry.
        if (commandLine.hasOption("F")) {
            setReportFormats(commandLine.getOptionValues("F"));
        } else {
            setReportFormats(new String[]{"TXT"});
        }
        if (commandLine.hasOption("E")) {
            setEnvironment(getCommandLineOptionSubstSpace(commandLine, "E"));
        }

        // The extra fields are set first and the base options are parsed afterwards. The result of
        // the base parsing decides the return value.
        return super.processCommandLine(commandLine);
    }

    public void setReportFormats(String[] reportFormats) {
        this.reportFormats = reportFormats;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setEnvironment(String environment) {
        // "Default environment", "Default" and null are ignored rather than stored. A later call
        // with one of them does not clear an environment set earlier.
        if (environment != null && !environment.equals("Default environment") && !environment.equals("Default")) {
            this.environment = environment;
        }
    }

    public void initCoverageBuilder() {
        coverageBuilder = new CoverageBuilder();
    }

    @Override
    protected SoapUICore createSoapUICore(Injector injector) {
        // With the UI enabled the core is built with false and prepared for UI components, with no
        // main frame. Otherwise a headless core is built that also receives the settings password.
        if (isEnableUI()) {
            StandaloneSoapUICore soapUICore = new SoapUIProCore(injector, false, getSettingsFile());
            log.info("Enabling UI Components");
            soapUICore.prepareUI();
            UISupport
                    .setMainFrame(null);
            return soapUICore;
        } else {
            return new SoapUIProCore(injector, true, getSettingsFile(), getSoapUISettingsPassword());
        }
    }

    public void setOpenReport(boolean openReport) {
        this.openReport = openReport;
    }

    @Override
    protected void addListeners(TestCase runningTestCase) {
        super.addListeners(runningTestCase);
        // Attaches the coverage builder so it observes each test run. removeListeners detaches it
        // the same way.
        if (coverageBuilder != null) {
            runningTestCase.addTestRunListener(coverageBuilder);
        }
    }

    @Override
    protected void removeListeners(TestCase runningTestCase) {
        super.removeListeners(runningTestCase);
        if (coverageBuilder != null) {
            runningTestCase.removeTestRunListener(coverageBuilder);
        }
    }

    @Override
    protected void initProject(WsdlProject project) throws Exception {
        // The active environment is set before the base initialisation so that initialisation
        // already sees it. The cast assumes the project is a WsdlProjectPro.
        if (!StringUtils.isNullOrEmpty(environment)) {
            ((WsdlProjectPro) project).setActiveEnvironment(environment);
        }
        super.initProject(project);
        if (coverageBuilder != null) {
            // Coverage is set up only after the base initialisation has finished with the project.
            coverageBuilder.init(project);
        }
    }

    @Override
    protected void exportReports(WsdlProject project) throws Exception {
        super.exportReports(project);
        if (coverageBuilder != null) {
            // The coverage report goes to the project's absolute output folder and is opened in a
            // browser only with -o.
            coverageBuilder.exportReport(getAbsoluteOutputFolder(project), openReport);
        }
    }

    @Override
    public void exportJUnitReports(JUnitReportCollector collector, String folder, WsdlProject project) throws Exception {
        // A null folder is passed to saveReports as an empty string, but createReport still
        // receives the folder unchanged.
        collector.saveReports(folder == null ? "" : folder);
        String reportFile = JUnitReportEngine.createReport(folder, collector, project, "Multiple Pages");
        // A null path from the engine means the report was not created, which is only logged and
        // not thrown.
        if (reportFile != null) {
            log.info("Created report at " + reportFile);
            if (openReport) {
                SoapUITools.openURL(reportFile);
            }
        } else {
            log.error("Failed to create report");
        }
    }

    @Override
    protected void runTestCase(WsdlTestCase testCase) {
        // The report object exists only when -R named a report. It is built before the base run
        // and generated after it, and the cast assumes a pro test case; runProject and runSuite
        // follow the same pattern.
        WsdlTestCaseReport report = null;
        if (reportName != null) {
            report = new WsdlTestCaseReport((WsdlTestCasePro) testCase);
        }
        super.runTestCase(testCase);
        if (report != null) {
            generateReports(report);
        }
    }

    @Override
    protected void runProject(WsdlProject project) {
        WsdlProjectReport report = null;
        if (reportName != null) {
            report = new WsdlProjectReport((WsdlProjectPro) project);
        }
        super.runProject(project);
        if (report != null) {
            generateReports(report);
        }
    }

    @Override
    protected void runSuite(WsdlTestSuite testSuite) {
        WsdlTestSuiteReport report = null;
        if (reportName != null) {
            report = new WsdlTestSuiteReport((WsdlTestSuitePro) testSuite);
        }
        super.runSuite(testSuite);
        if (report != null) {
            generateReports(report);
        }
    }

    @Override
    public void beforeStep(TestCaseRunner testRunner, TestCaseRunContext runContext, TestStep step) {
        super.beforeStep(testRunner, runContext, step);
        // The environment is applied to JDBC steps only when one was chosen. afterStep resets
        // every JDBC step whether or not anything was applied.
        if (environment != null && step instanceof ProJdbcRequestTestStep) {
            ((ProJdbcRequestTestStep) step).applyEnvironment(environment);
        }
    }

    @Override
    public void afterStep(TestCaseRunner testRunner, TestCaseRunContext runContext, TestStepResult result) {
        super.afterStep(testRunner, runContext, result);
        TestStep testStep = result.getTestStep();
        if (testStep instanceof ProJdbcRequestTestStep) {
            ((ProJdbcRequestTestStep) testStep).resetEnvironment();
        }
    }

    /**
     * Compares every report available for the model item with reportName, ignoring case, so "-R
     * summary" matches a report named "Summary". Each match is generated in all chosen formats
     * into the item's output folder, and each resulting path is logged and, with -o, opened.
     */
    public void generateReports(ModelItemReport report) {
        GeneratableReport[] reports = ReportEngineRegistry.getAvailableReports(report);
        for (GeneratableReport generatableReport : reports) {
            if (generatableReport.getName().equalsIgnoreCase(reportName)) {
                try {
                    String[] reportPaths = generatableReport.generate(report.getModelItem().getSettings(), reportFormats,
                            getModelItemOutputFolder(report.getModelItem()));
                    for (String path : reportPaths) {
                        log.info("Created report [" + generatableReport.getName() + "] to path [" + path + "]");
                        if (openReport) {
                            SoapUITools.openURL(path);
                        }
                    }
                } catch (Exception e) {
                    // A failed generation is diagnosed instead of rethrown: an empty output folder
                    // and a missing folder each log a warning. The loop then goes on to the next
                    // matching report.
                    String outputFolder = getAbsoluteOutputFolder(report.getModelItem());
                    if (StringUtils.isNullOrEmpty(outputFolder)) {
                        log.warn(messages.get("SoapUIProTestCaseRunner.log.RootFolderWarning"));
                    } else if (!(new File(outputFolder)).exists()) {
                        log.warn(String.format(messages.get("SoapUIProTestCaseRunner.log.FolderNotExists"), outputFolder));
                    }
                    try {
                        // checkPermission throws a SecurityException subclass when the current
                        // access control context denies write access to the folder. That case is
                        // logged as a third warning before the stack trace is printed.
                        AccessController.checkPermission(new FilePermission(outputFolder, "write"));
                    } catch (SecurityException s) {
                        log.warn(String.format(messages.get("SoapUIProTestCaseRunner.log.NoAccessToFolder"), outputFolder));
                    }
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void prepareRequestStep(HttpRequestTestStep step) {
        AbstractHttpRequest httpRequest = step.getHttpRequest();

        // With an environment chosen, the environment's endpoint settings replace the base
        // preparation entirely. Each of endpoint, username, password and domain is copied only
        // when it has content, so empty values keep the request's own.
        if (StringUtils.hasContent(environment)) {
            try {
                Endpoint requestEndpoint = EndpointSupportPro.getRequestEndpoint(httpRequest, environment);
                if (requestEndpoint != null) {
                    if (StringUtils.hasContent(requestEndpoint.getConfig().getStringValue())) {
                        httpRequest.setEndpoint(requestEndpoint.getConfig().getStringValue());
                    }
                    if (StringUtils.hasContent(requestEndpoint.getConfig().getUsername())) {
                        httpRequest.setUsername(requestEndpoint.getConfig().getUsername());
                    }
                    if (StringUtils.hasContent(requestEndpoint.getConfig().getPassword())) {
                        httpRequest.setPassword(requestEndpoint.getConfig().getPassword());
                    }
                    if (StringUtils.hasContent(requestEndpoint.getConfig().getDomain())) {
                        httpRequest.setDomain(requestEndpoint.getConfig().getDomain());
                    }
                    if (httpRequest instanceof WsdlRequest) {
                        // A non-empty WSS type of exactly "Digest" becomes PasswordDigest, and any
                        // other non-empty value becomes PasswordText.
                        if (requestEndpoint.getConfig().getWssType() != null && requestEndpoint.getConfig().getWssType().length() > 0) {
                            ((WsdlRequest) httpRequest).setWssPasswordType(
                                    requestEndpoint.getConfig().getWssType().equals("Digest") ? "PasswordDigest" : "PasswordText");
                        }
                    }
                }
            } catch (Exception e) {
                // A lookup failure only prints the stack trace, and the step then runs with
                // whatever settings it already had.
                e.printStackTrace();
            }
        } else {
            // Without an environment, the base runner prepares the step as usual.
            super.prepareRequestStep(step);
        }
    }

}
