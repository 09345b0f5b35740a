// Stand-in for the host program's "Not Contains" test assertion: holds the values that a recipe sets on it.
package com.eviware.soapui.impl.wsdl.teststeps.assertions;

public class SimpleNotContainsAssertion {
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
}
