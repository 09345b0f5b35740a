/*
 * Exposes one no-argument method per bundled sample project. Each method passes a fixed project
 * file path under APIs/ to the inherited importSampleProject and returns that call's boolean
 * result unchanged.
 */
package com.welvitro.ready.apis.view.starterpage;

import com.eviware.soapui.ui.AbstractSampleProjectImporter;

public class ProjectModuleSampleCallback extends AbstractSampleProjectImporter {

    /**
     * Does nothing beyond the implicit superclass constructor call.
     */
    public ProjectModuleSampleCallback() {

    }

    public static final String CALLBACK = "samples";

    /**
     * No caller of these methods appears in this code, hence the warning suppression; only the
     * path string differs between them.
     */
    @SuppressWarnings("unused")
    public boolean importAmazonSampleProject() {
        return importSampleProject("APIs/Amazon-project.xml");
    }

    @SuppressWarnings("unused")
    public boolean importFacebookSampleProject() {
        return importSampleProject("APIs/Facebook-project.xml");
    }

    @SuppressWarnings("unused")
    public boolean importFlickrSampleProject() {
        return importSampleProject("APIs/Flickr-project.xml");
    }

    @SuppressWarnings("unused")
    public boolean importGoogleMapsSampleProject() {
        return importSampleProject("APIs/Google-Maps-project.xml");
    }

    @SuppressWarnings("unused")
    public boolean importTwitterSampleProject() {
        return importSampleProject("APIs/Twitter-project.xml");
    }

    /**
     * Follows the same pattern as the methods above, with its own project file path.
     */
    @SuppressWarnings("unused")
    public boolean importYouTubeSampleProject() {
        return importSampleProject("APIs/YouTube-project.xml");
    }

}
