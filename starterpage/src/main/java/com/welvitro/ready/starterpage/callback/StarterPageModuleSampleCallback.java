package com.welvitro.ready.starterpage.callback;

import com.eviware.soapui.ui.AbstractSampleProjectImporter;

/**
 * The sample project of the main starter page, imported from the page's JavaScript.
 */
public class StarterPageModuleSampleCallback extends AbstractSampleProjectImporter {

    /**
     * The page receives this boolean. The test expects true, after which the page's total rises
     * from 4 to 6.
     */
    public boolean importStarterSampleProject() {
        return importSampleProject( "starterpage/Starter-sample-project.xml" );
    }
}
