/*
 * Recipe struct for the Not SOAP Fault assertion. Only the name is kept, so apply leaves the
 * target unchanged.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.NotSoapFaultAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class NotSoapFaultAssertionStruct extends AssertionStruct<NotSoapFaultAssertion> {
    public NotSoapFaultAssertionStruct(@JsonProperty("name") String name) {
        super("Not SOAP Fault", name);
    }

    @Override
    void apply(NotSoapFaultAssertion target) {
    }
}
