/*
 * Recipe entry for a SOAP fault assertion; it carries only a name, so apply leaves the target
 * unchanged.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.SoapFaultAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SoapFaultAssertionStruct extends AssertionStruct<SoapFaultAssertion> {
    public SoapFaultAssertionStruct(@JsonProperty("name") String name) {
        super("SOAP Fault", name);
    }

    @Override
    void apply(SoapFaultAssertion target) {
    }
}
