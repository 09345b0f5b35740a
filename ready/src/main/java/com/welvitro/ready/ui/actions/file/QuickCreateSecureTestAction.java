/*
 * Drives the quick-start flow for a new security test in two stages: getQuickStartDialog offers
 * the source options, then getWizardDialog builds step panels for the option picked. Both stages
 * share the same option strings, because makeWizardPanels switches on the constants that label the
 * choices. The existing-project choice is offered only when some workspace project has an
 * interface, and each wizard ends with the scan selection panel.
 */
package com.welvitro.ready.ui.actions.file;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.analytics.Analytics;
import com.eviware.soapui.analytics.ReadyApiActions;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.ui.readydialog.wizardpanels.URISecureSetupPanel;
import com.welvitro.analytics.AnalyticsManager;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.protection.LicensedModule;
import com.welvitro.ready.security.view.wizard.SelectApiPanel;
import com.welvitro.ready.security.view.wizard.SelectScansPanel;
import com.welvitro.ready.ui.ImportDefinitionPanel;
import com.welvitro.ready.ui.QuickStartDialog;
import com.welvitro.ready.ui.QuickStartOption;
import com.welvitro.ready.ui.WizardDialog;
import com.welvitro.ready.ui.WizardStepPanel;
import com.welvitro.ready.util.ScreenHelper;

import java.util.Arrays;
import java.util.List;

public class QuickCreateSecureTestAction extends AbstractQuickStartAction {

    /**
     * These constants are both the option titles shown in the dialog and the switch keys in
     * makeWizardPanels, so renaming one changes both.
     */
    public static final String DEFINITION_OPTION = "Description File";
    public static final String REST_URL_OPTION = "URL";
    public static final String EXISTING_API_OPTION = "Ready! API Project";
    /**
     * Computed once per action instance and shared by the quick-start and wizard dialogs.
     */
    private final String helpLinkUrl = UISupport.modifyUrl("/secure/tutorial/your-first-test/create.html", 0);


    public QuickCreateSecureTestAction() {
        super("Security Test", "/secure_test_icon.png");
    }

    @Override
    protected void sendAnalytics() {
        Analytics.trackAction(AnalyticsManager.Category.SECURITY, ReadyApiActions.START_QUICK_NEW_SECURE_TEST_WIZARD);
    }

    @Override
    protected QuickStartDialog getQuickStartDialog() {
        return new QuickStartDialog("New Security Test", getOptions(), "Learn more about security tests", helpLinkUrl,
                LicenseManagerServiceFactory.getInstance().getLicenseManagerServiceForModule(LicensedModule.Secure),
                "Create a Security Test from: ");
    }

    private List<QuickStartOption> getOptions() {
        QuickStartOption interfaceDefinition = new QuickStartOption(DEFINITION_OPTION, "Swagger, WSDL, WADL.", "Select");
        QuickStartOption restUrl = new QuickStartOption(REST_URL_OPTION, "Location of REST API", "Select", true);
        QuickStartOption apiOption = new QuickStartOption(EXISTING_API_OPTION, "API from an existing project", "Select", true);
        // For example, a workspace whose projects all report zero interfaces gets only the
        // description-file and URL options.
        if (apisExist()) {
            return Arrays.asList(interfaceDefinition, restUrl, apiOption);
        }
        return Arrays.asList(interfaceDefinition, restUrl);
    }

    private boolean apisExist() {
        // Returns at the first project with at least one interface; an empty workspace yields
        // false.
        for (Project project : SoapUI.getWorkspace().getProjectList()) {
            if (project.getInterfaceCount() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The option must equal one of the three constants; the step title appends " Setup", giving
     * e.g. "URL Setup".
     */
    public WizardDialog getWizardDialog(final String option) {
        return new WizardDialog("New Security Test", option + " Setup",
                ScreenHelper.getScaledDimension(700, 600), makeWizardPanels(option), "Learn more about security tests",
                helpLinkUrl);
    }

    private List<? extends WizardStepPanel> makeWizardPanels(final String option) {
        switch (option) {
            case DEFINITION_OPTION:
                return Arrays.asList(new ImportDefinitionPanel(), new SelectScansPanel());
            case REST_URL_OPTION:
                return Arrays.asList(new URISecureSetupPanel(), new SelectScansPanel());
            case EXISTING_API_OPTION:
                return Arrays.asList(
                        new SelectApiPanel(),
                        new SelectScansPanel()
                );
            default:
                // Any other string fails here with an Error rather than an exception, and a null
                // option throws NullPointerException at the switch itself.
                throw new Error("Unknown option: " + option);
        }
    }
}
