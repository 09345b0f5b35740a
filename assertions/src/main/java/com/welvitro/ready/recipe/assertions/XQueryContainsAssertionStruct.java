/*
 * Holds a recipe's "XQuery Match" entry: the query, the expected content and a wildcard flag.
 * Jackson fills them through the constructor, and apply copies them onto an
 * XQueryContainsAssertion.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.XQueryContainsAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class XQueryContainsAssertionStruct extends AssertionStruct<XQueryContainsAssertion> {
    /**
     * Read from the JSON key "xquery" and passed on through setPath.
     */
    private final String path;
    private final String expectedContent;
    private final boolean allowWildcards;

    public XQueryContainsAssertionStruct(
            @JsonProperty("name") String name,
            @JsonProperty("xquery") String path,
            @JsonProperty("expectedContent") String expectedContent,
            @JsonProperty("allowWildcards") boolean allowWildcards) {
        super("XQuery Match", name);

        this.path = path;
        this.expectedContent = expectedContent;
        // A missing allowWildcards arrives as false.
        this.allowWildcards = allowWildcards;
    }

    @Override
    void apply(XQueryContainsAssertion target) {
        target.setPath(path);
        target.setExpectedContent(expectedContent);
        target.setAllowWildcards(allowWildcards);
    }
}
