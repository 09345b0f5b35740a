// Stand-in for the host program's "JDBC Timeout" test assertion: holds the values that a recipe sets on it.
package com.eviware.soapui.impl.wsdl.teststeps.assertions;

public class JdbcTimeoutAssertion {
    private String timeout;

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }
}
