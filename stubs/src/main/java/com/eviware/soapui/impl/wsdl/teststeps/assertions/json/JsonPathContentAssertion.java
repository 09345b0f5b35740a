// Stand-in for the host program's "JsonPath Match" test assertion: holds the values that a recipe sets on it.
package com.eviware.soapui.impl.wsdl.teststeps.assertions.json;

public class JsonPathContentAssertion {
    private String path;
    private String expectedContent;
    private boolean allowWildcards;

    public void setPath(String path) {
        this.path = path;
    }

    public void setExpectedContent(String expectedContent) {
        this.expectedContent = expectedContent;
    }

    public void setAllowWildcards(boolean allowWildcards) {
        this.allowWildcards = allowWildcards;
    }
}
