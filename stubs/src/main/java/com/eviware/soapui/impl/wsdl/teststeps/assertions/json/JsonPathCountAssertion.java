// Stand-in for the host program's "JsonPath Count" test assertion: holds the values that a recipe sets on it.
package com.eviware.soapui.impl.wsdl.teststeps.assertions.json;

public class JsonPathCountAssertion {
    private String path;
    private String expectedCount;
    private boolean allowWildcards;

    public void setPath(String path) {
        this.path = path;
    }

    public void setExpectedCount(String expectedCount) {
        this.expectedCount = expectedCount;
    }

    public void setAllowWildcards(boolean allowWildcards) {
        this.allowWildcards = allowWildcards;
    }
}
