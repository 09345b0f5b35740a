/*
 * Carries the JSON path and expected content of a JsonPath existence assertion and copies both
 * onto a JsonPathExistenceAssertion in apply. The Jackson-annotated constructor binds "jsonPath"
 * and "expectedContent" and fixes the type id as "JsonPath Existence Match", the name both
 * resolvers map to this class.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.json.JsonPathExistenceAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class JsonPathExistenceAssertionStruct extends AssertionStruct<JsonPathExistenceAssertion> {
    private final String path;
    private final String expectedContent;

    public JsonPathExistenceAssertionStruct(
            @JsonProperty("name") String name,
            @JsonProperty("jsonPath")String path,
            @JsonProperty("expectedContent")String expectedContent) {
        super("JsonPath Existence Match", name);

        this.path = path;
        this.expectedContent = expectedContent;
    }

    @Override
    void apply(JsonPathExistenceAssertion target) {
        target.setPath(path);
        target.setExpectedContent(expectedContent);
    }

}
