/*
 * Recipe struct for a Groovy script assertion. The type is fixed to Script Assertion whatever the
 * recipe says, and apply copies the recipe's script text onto the target assertion.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.GroovyScriptAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class GroovyScriptAssertionStruct extends AssertionStruct<GroovyScriptAssertion> {
    private final String script;

    public GroovyScriptAssertionStruct(
            @JsonProperty("name") String name,
            @JsonProperty("script") String script) {
        super("Script Assertion", name);

        this.script = script;
    }

    @Override
    void apply(GroovyScriptAssertion target) {
        target.setScript(script);
    }
}
