// Stand-in for the host program's "Script Assertion" test assertion: holds the values that a recipe sets on it.
package com.eviware.soapui.impl.wsdl.teststeps.assertions;

public class GroovyScriptAssertion {
    private String script;

    public void setScript(String script) {
        this.script = script;
    }
}
