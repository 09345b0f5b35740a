/*
 * Declares the command-line options for a load test run and copies their parsed values into a
 * LoadUITestParamsImpl. The constructor registers each option with a short name, sometimes a long
 * name, a flag for whether it takes an argument, and a localized description. The caller then
 * passes the parsed CommandLine to updateTestParams, which writes into the params object given at
 * construction. getTestParams returns that same object, so its values are only filled once
 * updateTestParams has run.
 */
package com.welvitro.ready.cmd.runner.loaduicommandlinerunner;

import com.eviware.loadui.cmd.LoadUITestParams;
import com.eviware.soapui.support.MessageSupport;
import com.welvitro.ready.cmd.runner.AbstractSoapUIRunner;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.cli.CommandLine;

public class LoadUICommandLineOptions extends AbstractSoapUIRunner.SoapUIOptions {
    //===================================================================================================
    // Options

    private static final MessageSupport messages = MessageSupport.getMessages(LoadUICommandLineOptions.class);

    /**
     * Short option names shared by the registration in the constructor and the lookups in
     * updateTestParams. Changing a value here changes the flag users type in both places.
     */
    private static class Options {
        static final String LIMITS = "L";

        static final String SYSTEM_PROPERTY = "D";
        static final String GLOBAL_PROPERTY = "G";
        static final String PROJECT_PROPERTY = "P";

        static final String LOCAL = "l";
        static final String AGENTS = "a";

        static final String REPORTS = "r";
        static final String FORMAT = "F";
        static final String STATISTICS = "S";

        static final String ABORT = "A";

        static final String EXPORT = "e";

        static final String LOAD_TEST_NAME = "n";

        static final String HELP = "h";
        static final String ENVIRONMENT = "E";
        static final String USERS = "u";

        static final String JUNIT_REPORT = "j";
        static final String JUNIT_GROUP_BY_ASSERTIONS = "J";

    }

    //===================================================================================================
    // Fields with arguments

    private final LoadUITestParamsImpl params;

    //===================================================================================================
    // Constructor

    public LoadUICommandLineOptions(String title, LoadUITestParamsImpl params) {
        super(title);

        // Kept by reference, not copied, so whoever created this instance sees every value
        // updateTestParams writes into it.
        this.params = params;

        // loadUI related options
        addOption(Options.ENVIRONMENT, "environment", true,
                messages.get("LoadUICommandLineOptions.Environment.Option.Description"));
        addOption(Options.USERS, "users", true,
                messages.get("LoadUICommandLineOptions.Users.Option.Description"));

        addOption(Options.ABORT, "abort", true,
                messages.get("LoadUICommandLineOptions.Abort.Option.Description"));

        addOption(Options.AGENTS, "agents", true,
                messages.get("LoadUICommandLineOptions.Agents.Option.Description"));

        // These three property options and the load test name use the addOption overload without a
        // long name.
        addOption(Options.SYSTEM_PROPERTY, true,
                messages.get("LoadUICommandLineOptions.SystemProperty.Option.Description"));
        addOption(Options.GLOBAL_PROPERTY, true,
                messages.get("LoadUICommandLineOptions.GlobalProperty.Option.Description"));
        addOption(Options.PROJECT_PROPERTY, true,
                messages.get("LoadUICommandLineOptions.ProjectProperty.Option.Description"));

        addOption(Options.EXPORT, "export", true,
                messages.get("LoadUICommandLineOptions.ExportRawData.Option.Description"));

        addOption(Options.FORMAT, "format", true,
                messages.get("LoadUICommandLineOptions.ReportsFormat.Option.Description"));

        addOption(Options.LIMITS, "limits", true,
                messages.get("LoadUICommandLineOptions.Limits.Option.Description"));

        // Takes no argument: only its presence matters, read with hasOption in updateTestParams.
        addOption(Options.LOCAL, "local", false,
                messages.get("LoadUICommandLineOptions.Local.Option.Description"));

        addOption(Options.REPORTS, "reports", true,
                messages.get("LoadUICommandLineOptions.ReportsDirectory.Option.Description"));

        addOption(Options.STATISTICS, "statistics", true,
                messages.get("LoadUICommandLineOptions.Statistics.Option.Description"));

        addOption(Options.LOAD_TEST_NAME,
                true,
                messages.get("LoadUICommandLineOptions.LoadTestName.Option.Description"));

        // Both JUnit options are argument-less switches, read with hasOption.
        addOption(Options.JUNIT_REPORT, false,
                messages.get("LoadUICommandLineOptions.JUnitReport.Option.Description"));

        addOption(Options.JUNIT_GROUP_BY_ASSERTIONS, false,
                messages.get("LoadUICommandLineOptions.JUnitReportGroupByAssertions.Option.Description"));
        
        // help
        addOption(Options.HELP, "help", false,
                messages.get("LoadUICommandLineOptions.Help.Option.Description"));

    }

    /**
     * Returns the constructor's params instance, typed as the interface.
     */
    public LoadUITestParams getTestParams() {
        return params;
    }

    /**
     * Builds a map from each -a value. The key is the text before the first '=' and the value is
     * the rest split on commas, so "x=a,b" gives key "x" with {"a","b"}. Without the option the
     * map is empty, not null. A repeated key keeps its last value.
     */
    private Map<String, String[]> parseAgents(CommandLine commandLine) {
        Map<String, String[]> map = new HashMap<String, String[]>();

        if (commandLine.hasOption(Options.AGENTS)) {
            for (String value : commandLine.getOptionValues(Options.AGENTS)) {
                // Only the first '=' splits, so later '=' characters stay in the comma-separated
                // part.
                int ix = value.indexOf("=");
                if (ix != -1) {
                    map.put(value.substring(0, ix), value.substring(ix + 1).split(","));
                } else {
                    // A value with no '=' maps to null rather than to an empty array.
                    map.put(value, null);
                }
            }
        }

        return map;
    }

    /**
     * A missing format gives the enum's default. Otherwise the text is upper-cased and matched
     * against the constant names, so "xml" looks up "XML". Any name that does not match yields
     * UNKNOWN instead of throwing.
     */
    public static LoadUITestParams.ReportFormat parseReportFormat(String str) {
        if (str == null) {
            return LoadUITestParams.ReportFormat.getDefault();
        }

        try {
            return LoadUITestParams.ReportFormat.valueOf(str.toUpperCase());
        } catch (Exception e) {
            return LoadUITestParams.ReportFormat.UNKNOWN;
        }
    }

    /**
     * getOptionValue and getOptionValues return null for absent options, so every field not
     * handled specially below is set to null when its option is missing.
     */
    public void updateTestParams(CommandLine commandLine) {
        params.setEnvironment(commandLine.getOptionValue(Options.ENVIRONMENT));
        params.setUsers(commandLine.getOptionValue(Options.USERS));
        // Limits are only overwritten when given, and are split on ':', so "10:500" becomes
        // {"10","500"}.
        if (commandLine.getOptionValue(Options.LIMITS) != null) {
            params.setLimits(commandLine.getOptionValue(Options.LIMITS).split(":"));
        }
        // Always set, to false when -l is absent.
        params.setLocal(commandLine.hasOption(Options.LOCAL));
        params.setAgents(parseAgents(commandLine));

        params.setRawDataExport(commandLine.getOptionValues(Options.EXPORT));

        params.setReportsDirectory(commandLine.getOptionValue(Options.REPORTS));
        params.setReportsFormat(parseReportFormat(commandLine.getOptionValue(Options.FORMAT)));
        params.setStatisticsPages(commandLine.getOptionValues(Options.STATISTICS));
        // Statistics pages become an empty array when absent, unlike the export and property
        // arrays, which stay null.
        if (params.getStatisticsPages() == null) {
            params.setStatisticsPages(new String[0]);
        }
        params.setAbort(commandLine.getOptionValue(Options.ABORT));

        params.setLoadTestName(commandLine.getOptionValue(Options.LOAD_TEST_NAME));

        params.setSystemProperties(commandLine.getOptionValues(Options.SYSTEM_PROPERTY));
        params.setGlobalProperties(commandLine.getOptionValues(Options.GLOBAL_PROPERTY));
        params.setProjectProperties(commandLine.getOptionValues(Options.PROJECT_PROPERTY));

        params.setGenerateJUnitReport(commandLine.hasOption(Options.JUNIT_REPORT));
        params.setGroupJUnitReportByAssertions(commandLine.hasOption(Options.JUNIT_GROUP_BY_ASSERTIONS));
    }
}
