/*
 * Holds a recipe's "Not Contains" entry: the same token and two flags as the Contains entry.
 * Jackson fills them through the constructor, and apply copies them onto a
 * SimpleNotContainsAssertion.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.SimpleNotContainsAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SimpleNotContainsAssertionStruct extends AssertionStruct<SimpleNotContainsAssertion> {
    private final String token;
    private final boolean ignoreCase;
    private final boolean useRegexp;

    /**
     * The JSON keys match the Contains entry, so one recipe shape serves both; a missing
     * ignoreCase or useRegexp becomes false.
     */
    public SimpleNotContainsAssertionStruct(
            @JsonProperty("name") String name,
            @JsonProperty("token") String token,
            @JsonProperty("ignoreCase") boolean ignoreCase,
            @JsonProperty("useRegexp") boolean useRegexp) {
        super("Not Contains", name);

        this.token = token;
        this.ignoreCase = ignoreCase;
        this.useRegexp = useRegexp;
    }

    @Override
    void apply(SimpleNotContainsAssertion target) {
        target.setToken(token);
        target.setIgnoreCase(ignoreCase);
        target.setUseRegexp(useRegexp);
    }
}
