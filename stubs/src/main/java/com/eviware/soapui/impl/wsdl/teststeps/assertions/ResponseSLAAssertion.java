// Stand-in for the host program's "Response SLA" test assertion: holds the values that a recipe sets on it.
package com.eviware.soapui.impl.wsdl.teststeps.assertions;

public class ResponseSLAAssertion {
    private String maxResponseTime;

    public void setMaxResponseTime(String maxResponseTime) {
        this.maxResponseTime = maxResponseTime;
    }
}
