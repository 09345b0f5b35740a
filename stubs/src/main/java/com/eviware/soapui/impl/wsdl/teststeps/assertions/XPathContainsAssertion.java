// Stand-in for the host program's "XPath Match" test assertion: holds the values that a recipe sets on it.
package com.eviware.soapui.impl.wsdl.teststeps.assertions;

public class XPathContainsAssertion {
    private String path;
    private String expectedContent;
    private boolean allowWildcards;
    private boolean ignoreNamespaces;
    private boolean ignoreComments;

    /**
     * The setters here only store the value, while the host's assertion also writes it back to its
     * saved configuration.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setExpectedContent(String expectedContent) {
        this.expectedContent = expectedContent;
    }

    public void setAllowWildcards(boolean allowWildcards) {
        this.allowWildcards = allowWildcards;
    }

    public void setIgnoreNamespaces(boolean ignoreNamespaces) {
        this.ignoreNamespaces = ignoreNamespaces;
    }

    public void setIgnoreComments(boolean ignoreComments) {
        this.ignoreComments = ignoreComments;
    }

    public String getPath() {
        return path;
    }

    public String getExpectedContent() {
        return expectedContent;
    }

    public boolean isAllowWildcards() {
        return allowWildcards;
    }

    public boolean isIgnoreNamespaces() {
        return ignoreNamespaces;
    }

    public boolean isIgnoreComments() {
        return ignoreComments;
    }
}
