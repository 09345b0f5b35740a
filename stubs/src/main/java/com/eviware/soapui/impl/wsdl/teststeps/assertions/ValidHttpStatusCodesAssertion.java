// Stand-in for the host program's "Valid HTTP Status Codes" test assertion: holds the values that a recipe sets on it.
package com.eviware.soapui.impl.wsdl.teststeps.assertions;

public class ValidHttpStatusCodesAssertion {
    private String[] codes;

    public void setCodes(String[] codes) {
        this.codes = codes;
    }
}
