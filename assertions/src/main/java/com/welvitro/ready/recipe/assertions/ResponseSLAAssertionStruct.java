/*
 * Recipe struct for the Response SLA assertion. The maximum response time stays the string read
 * from maxResponseTime, and apply passes it unchanged to setMaxResponseTime.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.ResponseSLAAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ResponseSLAAssertionStruct extends AssertionStruct<ResponseSLAAssertion> {
    private final String maxResponseTime;

    public ResponseSLAAssertionStruct(
            @JsonProperty("name") String name,
            @JsonProperty("maxResponseTime") String maxResponseTime) {
        super("Response SLA", name);

        this.maxResponseTime = maxResponseTime;
    }

    @Override
    void apply(ResponseSLAAssertion target) {
        target.setMaxResponseTime(maxResponseTime);
    }
}
