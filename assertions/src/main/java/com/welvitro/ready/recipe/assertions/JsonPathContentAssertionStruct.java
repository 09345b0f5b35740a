/*
 * Recipe struct for the JsonPath Match assertion. It carries the path from jsonPath, the expected
 * content and the wildcard flag, and apply sets all three on the target.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.json.JsonPathContentAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class JsonPathContentAssertionStruct extends AssertionStruct<JsonPathContentAssertion> {
    private final String path;
    private final String expectedContent;
    private final boolean allowWildcards;

    /**
     * With Jackson under default settings, a recipe that omits allowWildcards passes false to this
     * primitive parameter.
     */
    public JsonPathContentAssertionStruct(
            @JsonProperty("name") String name,
            @JsonProperty("jsonPath") String path,
            @JsonProperty("expectedContent") String expectedContent,
            @JsonProperty("allowWildcards") boolean allowWildcards) {
        super("JsonPath Match", name);

        this.path = path;
        this.expectedContent = expectedContent;
        this.allowWildcards = allowWildcards;
    }

    @Override
    void apply(JsonPathContentAssertion target) {
        target.setPath(path);
        target.setExpectedContent(expectedContent);
        target.setAllowWildcards(allowWildcards);
    }
}
