package com.welvitro.ready.security.view.wizard;

import com.eviware.soapui.impl.support.AbstractHttpRequest;
import com.eviware.soapui.impl.support.AbstractInterface;
import com.eviware.soapui.impl.wsdl.actions.request.AddRequestToTestCaseAction;
import com.eviware.soapui.impl.wsdl.testcase.WsdlTestCase;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.security.SecurityTest;
import com.eviware.soapui.support.UISupport;
import com.welvitro.ready.ui.WizardStepPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * Last wizard step: picks the scans and creates the security test of the API in the context.
 */
public class SelectScansPanel extends WizardStepPanel {
    private final List<JCheckBox> scans = new ArrayList<>();

    public SelectScansPanel() {
        super("Select Scans");
        add(new JLabel("Scans of the new security test"));
        // Every scan type starts checked.
        for (String scan : SecurityTest.SCAN_TYPES) {
            JCheckBox box = new JCheckBox(scan, true);
            scans.add(box);
            add(box);
        }
    }

    /**
     * Creates a test suite and a test case named after the API, with a step sending each request of
     * the API, and a security test of that test case with the scans checked.
     */
    @Override
    public boolean next(Map<String, Object> context) {
        // Only the number of checked boxes is passed on: 3 of 5 checked gives a scan count of 3.
        int scanCount = (int) scans.stream().filter(JCheckBox::isSelected).count();
        // Refused before anything is created, so the project is left unchanged.
        if (scanCount == 0) {
            UISupport.showErrorMessage("Select at least one scan");
            return false;
        }
        AbstractInterface<?> api = (AbstractInterface<?>) context.get(API);
        // Names come from the API name; an API called Orders gives "Orders Security" and "Orders
        // TestCase".
        WsdlTestCase testCase = api.getProject().addNewTestSuite(api.getName() + " Security")
                .addNewTestCase(api.getName() + " TestCase");
        for (AbstractHttpRequest request : requests(api)) {
            AddRequestToTestCaseAction.addToTestCase(request, testCase);
        }
        testCase.addNewSecurityTest(api.getName() + " Security Test").setSecurityScanCount(scanCount);
        return true;
    }

    /**
     * Walks the whole model tree depth first, so requests under resources and methods are found in
     * tree order.
     */
    private static List<AbstractHttpRequest> requests(ModelItem item) {
        List<AbstractHttpRequest> requests = new ArrayList<>();
        for (ModelItem child : item.getChildren()) {
            if (child instanceof AbstractHttpRequest) {
                requests.add((AbstractHttpRequest) child);
            }
            // Recurses into every child, requests included.
            requests.addAll(requests(child));
        }
        return requests;
    }
}
