// Stand-in for the host program's "Contains" test assertion: holds the values that a recipe sets on it.
package com.eviware.soapui.impl.wsdl.teststeps.assertions;

public class SimpleContainsAssertion {
    private String token;
    private boolean ignoreCase;
    private boolean useRegexp;

    public void setToken(String token) {
        this.token = token;
    }

    public void setIgnoreCase(boolean ignoreCase) {
        this.ignoreCase = ignoreCase;
    }

    public void setUseRegexp(boolean useRegexp) {
        this.useRegexp = useRegexp;
    }

    public String getToken() {
        return token;
    }

    public boolean isIgnoreCase() {
        return ignoreCase;
    }

    public boolean isUseRegexp() {
        return useRegexp;
    }
}
