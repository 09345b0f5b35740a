/*
 * Recipe struct for the JDBC Status assertion. It carries only a name, so apply sets nothing on
 * the target.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.JdbcStatusAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class JdbcStatusAssertionStruct extends AssertionStruct<JdbcStatusAssertion> {
    public JdbcStatusAssertionStruct(@JsonProperty("name") String name) {
        super("JDBC Status", name);
    }

    @Override
    void apply(JdbcStatusAssertion target) {
    }
}
