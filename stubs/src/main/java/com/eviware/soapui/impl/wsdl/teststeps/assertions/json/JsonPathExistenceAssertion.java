// Stand-in for the host program's "JsonPath Existence Match" test assertion: holds the values that a recipe sets on it.
package com.eviware.soapui.impl.wsdl.teststeps.assertions.json;

public class JsonPathExistenceAssertion {
    private String path;
    private String expectedContent;

    public void setPath(String path) {
        this.path = path;
    }

    public void setExpectedContent(String expectedContent) {
        this.expectedContent = expectedContent;
    }

    public String getExpectedContent() {
        return expectedContent;
    }
}
