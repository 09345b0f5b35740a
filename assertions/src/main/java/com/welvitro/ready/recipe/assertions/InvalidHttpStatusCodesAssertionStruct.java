/*
 * Recipe struct for the invalid HTTP status codes assertion, with its type fixed to Invalid HTTP
 * Status Codes. apply passes the array read from invalidStatusCodes to the target's setCodes.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.InvalidHttpStatusCodesAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class InvalidHttpStatusCodesAssertionStruct extends AssertionStruct<InvalidHttpStatusCodesAssertion> {
    private final String[] codes;

    public InvalidHttpStatusCodesAssertionStruct(
            @JsonProperty("name") String name,
            @JsonProperty("invalidStatusCodes") String[] codes) {
        super("Invalid HTTP Status Codes", name);

        this.codes = codes;
    }

    @Override
    void apply(InvalidHttpStatusCodesAssertion target) {
        target.setCodes(codes);
    }
}
