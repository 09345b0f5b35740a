package com.welvitro.ready.ui.actions.help;

import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.google.inject.Inject;
import com.welvitro.analytics.api.ProductInfo;

import java.awt.Dimension;
import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShowAboutDialogAction extends AbstractSoapUIAction<Workspace> {

    private static final Logger log = LoggerFactory.getLogger(ShowAboutDialogAction.class);
    private String readyApiVersion;

    @Inject
    public ShowAboutDialogAction(ProductInfo productInfo) {
        super("ShowAboutDialogAction",
                "About Ready! API ...",
                "Shows information about Ready! API");
        // This is read only once, so the dialog shows the version that was known when the action
        // was created.
        this.readyApiVersion = productInfo.getVersion();
    }

    @Override
    public void perform(Workspace target, Object actionParameter) {
        // The string form of this URL becomes the img src in the HTML below.
        URL imageResource = ShowAboutDialogAction.class.getResource("/ready-api-splash-blank.png");

        Properties buildInfo = new Properties();

        String buildDate;
        // If the properties resource is absent, the stream is null and Properties.load throws. The
        // catch below therefore covers both an absent file and an unreadable one.
        try (InputStream buildInfoStream = ShowAboutDialogAction.class
                .getResourceAsStream("/readyApiBuildinfo.properties")) {
            buildInfo.load(buildInfoStream);
            buildDate = buildInfo.getProperty("build.date");
        } catch (Exception e) {
            log.error("Couldn't load build info", e);
            // This fallback text is shown in the dialog in place of a date.
            buildDate = "UNKNOWN";
        }

        String commitHtml = "";
        try {
            String commitHash = buildInfo.getProperty("build.commit");
            // The trailing break makes the third-party link that follows start on its own line.
            commitHtml = commitHash + "<br>";
        } catch (Exception e) {
            log.error("Couldn't load build info", e);
        }

        // The end year comes from the system calendar when the dialog opens, so a dialog opened in
        // year Y reads 2007-Y.
        String years = "Example Corp. 2007-"
                + (new GregorianCalendar().get(Calendar.YEAR));

        // The body is centred HTML, and the final argument sets the dialog size to 626 by 560
        // pixels.
        UISupport
                .showExtendedInfo(
                        "About Ready! API",
                        null,
                        "<html><body><p align=center><font face=\"Verdana, Arial, Helvetica\"><img src=\""
                                + imageResource
                                + "\"><br>Ready! API "
                                + this.readyApiVersion
                                + "<br>"
                                + "\u00a9 "
                                + years
                                + "<br>"
                                + "<a href=\"http://www.vendor.example\">"
                                + "http://www.vendor.example"
                                + "</a><br><br>"
                                + "Build Date: "
                                + buildDate
                                + "<br>"
                                + commitHtml
                                + "<a href=\""
                                + "http://docs.example/about:3rd:start\">"
                                + "Information about 3rd party libraries</a><br>"
                                + "</font></p></body></html>",
                        new Dimension(626, 560));
    }
}
