/*
 * Recipe struct for the JsonPath Count assertion. The expected count stays the string read from
 * expectedCount, and apply sets path, count and wildcard flag on the target.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.json.JsonPathCountAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class JsonPathCountAssertionStruct extends AssertionStruct<JsonPathCountAssertion> {
    private final String path;
    private final String expectedCount;
    private final boolean allowWildcards;

    /**
     * With Jackson under default settings, a missing allowWildcards reaches this primitive
     * parameter as false.
     */
    public JsonPathCountAssertionStruct(
            @JsonProperty("name") String name,
            @JsonProperty("jsonPath") String path,
            @JsonProperty("expectedCount") String expectedCount,
            @JsonProperty("allowWildcards") boolean allowWildcards) {
        super("JsonPath Count", name);

        this.path = path;
        this.expectedCount = expectedCount;
        this.allowWildcards = allowWildcards;
    }

    @Override
    void apply(JsonPathCountAssertion target) {
        target.setPath(path);
        target.setExpectedCount(expectedCount);
        target.setAllowWildcards(allowWildcards);
    }
}
