/*
 * Holds a recipe's list of accepted HTTP status codes and passes them to a
 * ValidHttpStatusCodesAssertion in apply.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.ValidHttpStatusCodesAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ValidHttpStatusCodesAssertionStruct extends AssertionStruct<ValidHttpStatusCodesAssertion> {
    /**
     * Filled from the JSON key validStatusCodes; the test's recipe gives ["200", "201"], read as
     * strings rather than numbers.
     */
    private final String[] codes;

    public ValidHttpStatusCodesAssertionStruct(
            @JsonProperty("name") String name,
            @JsonProperty("validStatusCodes") String[] codes) {
        super("Valid HTTP Status Codes", name);

        this.codes = codes;
    }

    @Override
    void apply(ValidHttpStatusCodesAssertion target) {
        target.setCodes(codes);
    }
}
