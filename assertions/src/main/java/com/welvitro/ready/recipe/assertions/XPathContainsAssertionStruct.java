/*
 * Holds a recipe's "XPath Match" entry: the expression, the expected content and three matching
 * flags. Jackson fills them through the constructor, and apply copies all five onto an
 * XPathContainsAssertion.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.XPathContainsAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class XPathContainsAssertionStruct extends AssertionStruct<XPathContainsAssertion> {
    /**
     * Read from the JSON key "xpath", not "path".
     */
    private final String path;
    private final String expectedContent;
    private final boolean allowWildcards;
    private final boolean ignoreNamespaces;
    private final boolean ignoreComments;

    public XPathContainsAssertionStruct(
            @JsonProperty("name") String name,
            @JsonProperty("xpath") String path,
            @JsonProperty("expectedContent") String expectedContent,
            @JsonProperty("allowWildcards") boolean allowWildcards,
            @JsonProperty("ignoreNamespaces") boolean ignoreNamespaces,
            @JsonProperty("ignoreComments") boolean ignoreComments) {
        super("XPath Match", name);

        this.path = path;
        this.expectedContent = expectedContent;
        this.allowWildcards = allowWildcards;
        this.ignoreNamespaces = ignoreNamespaces;
        this.ignoreComments = ignoreComments;
    }

    /**
     * Example from the test: {"xpath": "//a", "expectedContent": "1", "ignoreComments": true}
     * gives path //a and content 1, turns ignoreComments on, and leaves allowWildcards and
     * ignoreNamespaces false because they are absent.
     */
    @Override
    void apply(XPathContainsAssertion target) {
        target.setPath(path);
        target.setExpectedContent(expectedContent);
        target.setAllowWildcards(allowWildcards);
        target.setIgnoreNamespaces(ignoreNamespaces);
        target.setIgnoreComments(ignoreComments);
    }
}
