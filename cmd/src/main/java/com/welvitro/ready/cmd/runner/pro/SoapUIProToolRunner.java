/*
 * Starts the tool runner with a pro core in place of the base one. main records the runner name,
 * then exits with the code returned by runFromCommandLine.
 */
package com.welvitro.ready.cmd.runner.pro;

import com.eviware.soapui.SoapUICore;
import com.eviware.soapui.SoapUIProCore;
import com.google.inject.Injector;
import com.welvitro.ready.cmd.RunnerProductInfo;
import com.welvitro.ready.cmd.runner.SoapUIToolRunner;
import com.welvitro.ready.core.ReadyApiCoreModule;

public class SoapUIProToolRunner extends SoapUIToolRunner {

    public SoapUIProToolRunner() {
        this(ReadyApiCoreModule.READY_API_TITLE + " Tool Runner");
    }

    public SoapUIProToolRunner(String title) {
        super(title);
    }

    public static void main(String[] args) throws Exception {
        RunnerProductInfo.setRunnerName("ToolRunner");
        System.exit(new SoapUIProToolRunner().runFromCommandLine(args));
    }

    @Override
    protected SoapUICore createSoapUICore(Injector injector) {
        // Always builds the core headless, passing true, unlike the test case runner, which can
        // enable UI components.
        return new SoapUIProCore(injector, true, getSettingsFile());
    }

}
