/*
 * Recipe struct for the JDBC Timeout assertion. The timeout arrives from the recipe as a string,
 * and apply passes that string unchanged to setTimeout.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.JdbcTimeoutAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class JdbcTimeoutAssertionStruct extends AssertionStruct<JdbcTimeoutAssertion> {
    private final String timeout;

    public JdbcTimeoutAssertionStruct(
            @JsonProperty("name") String name,
            @JsonProperty("timeout") String timeout) {
        super("JDBC Timeout", name);

        this.timeout = timeout;
    }

    @Override
    void apply(JdbcTimeoutAssertion target) {
        target.setTimeout(timeout);
    }
}
