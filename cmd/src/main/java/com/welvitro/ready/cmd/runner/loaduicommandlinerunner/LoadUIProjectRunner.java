/*
 * Command-line entry point that loads a project file and passes it, along with the parsed load
 * test settings, to a LoadUITestCmdLineRunner taken from BeanInjector. These overrides are hooks
 * of AbstractSoapUIRunner. initCommandLineOptions creates the params and an options object sharing
 * them, processCommandLine fills those params, and runRunner loads the project and starts the run.
 * processCommandLine dereferences the options field, which only initCommandLineOptions assigns, so
 * that hook must come first.
 */
package com.welvitro.ready.cmd.runner.loaduicommandlinerunner;

import com.eviware.loadui.cmd.LoadUICmdBaseModule;
import com.eviware.loadui.cmd.LoadUITestCmdLineRunner;
import com.eviware.loadui.util.BeanInjector;
import com.eviware.soapui.SoapUICore;
import com.eviware.soapui.SoapUIProCore;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.model.project.ProjectFactoryRegistry;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.welvitro.ready.cmd.RunnerProductInfo;
import com.welvitro.ready.cmd.runner.AbstractSoapUIRunner;

import org.apache.commons.cli.CommandLine;

public class LoadUIProjectRunner extends AbstractSoapUIRunner {

    private LoadUITestParamsImpl params;
    private LoadUICommandLineOptions loadUICommandLineOptions;

    public LoadUIProjectRunner() {
        super("LoadUI Project Runner");
    }

    public static void main(String[] args) throws Exception {
        RunnerProductInfo.setRunnerName("LoadUIProjectRunner");

        // Set before the runner is built, so code read during startup sees controller mode.
        System.setProperty("loadui.mode", "controller");

        int result = new LoadUIProjectRunner().runFromCommandLine(args);
        // The process exit code is whatever runFromCommandLine returns.
        System.exit(result);
    }

    @Override
    protected Module[] modulesToInstall() {
        // Copies the base modules into an array one slot longer and puts LoadUICmdBaseModule last.
        Module[] modules = super.modulesToInstall();
        Module[] tmp = new Module[modules.length + 1];
        System.arraycopy(modules, 0, tmp, 0, modules.length);
        tmp[modules.length] = new LoadUICmdBaseModule();

        return tmp;
    }

    @Override
    protected SoapUIOptions initCommandLineOptions() {
        // One params instance is shared by the options object and this runner, so runRunner passes
        // on exactly what updateTestParams filled.
        params = new LoadUITestParamsImpl();
        loadUICommandLineOptions = new LoadUICommandLineOptions(getTitle(), params);
        return loadUICommandLineOptions;
    }

    public void setParams(LoadUITestParamsImpl params) {
        // Replaces only the instance runRunner passes on. The options object keeps the one it was
        // built with, and processCommandLine keeps filling that one.
        this.params = params;
    }

    @Override
    protected boolean processCommandLine(CommandLine commandLine) {
        loadUICommandLineOptions.updateTestParams(commandLine);

        // Never rejects the command line here; it only copies values.
        return true;
    }

    @Override
    protected boolean runRunner() throws Exception {
        System.out.printf("Running %s... project: %s%n", getTitle(), getProjectFile());

        String projectFile = getProjectFile();

        // The factory registered under "wsdl" opens the file with the optional password, and its
        // result is cast to WsdlProject.
        WsdlProject wsdlProject = (WsdlProject) ProjectFactoryRegistry.getProjectFactory("wsdl").createNew(projectFile,
                getProjectPassword());

        // A disabled project stops the run with an exception before any properties are applied.
        if (wsdlProject.isDisabled()) {
            throw new Exception("Failed to load project file [" + projectFile + "] because the project is disabled!");
        }
        initProjectProperties(wsdlProject);

        // The runner comes from the bean container, and its start result becomes this method's
        // success value.
        LoadUITestCmdLineRunner cmdLineRunner = BeanInjector.getBean(LoadUITestCmdLineRunner.class);
        return cmdLineRunner.start(params, wsdlProject);
    }

    @Override
    protected SoapUICore createSoapUICore(Injector injector) {
        return new SoapUIProCore(injector, true, getSettingsFile());
    }

}
