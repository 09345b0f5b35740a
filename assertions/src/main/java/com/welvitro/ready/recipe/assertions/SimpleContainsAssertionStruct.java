/*
 * Holds a recipe's "Contains" entry. Jackson fills the token and both flags through the
 * constructor, and apply copies all three onto a SimpleContainsAssertion.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.SimpleContainsAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SimpleContainsAssertionStruct extends AssertionStruct<SimpleContainsAssertion> {
    private final String token;
    private final boolean ignoreCase;
    private final boolean useRegexp;

    /**
     * A flag left out of the recipe arrives as false, Jackson's default for a missing primitive;
     * the test's entry omits useRegexp and reads back false.
     */
    public SimpleContainsAssertionStruct(
            @JsonProperty("name") String name,
            @JsonProperty("token") String token,
            @JsonProperty("ignoreCase") boolean ignoreCase,
            @JsonProperty("useRegexp") boolean useRegexp) {
        super("Contains", name);

        this.token = token;
        this.ignoreCase = ignoreCase;
        this.useRegexp = useRegexp;
    }

    @Override
    void apply(SimpleContainsAssertion target) {
        target.setToken(token);
        target.setIgnoreCase(ignoreCase);
        target.setUseRegexp(useRegexp);
    }
}
