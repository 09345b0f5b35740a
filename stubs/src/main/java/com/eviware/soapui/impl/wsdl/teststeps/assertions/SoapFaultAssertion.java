// Stand-in for the host program's "SOAP Fault" test assertion, which takes no values from a recipe.
package com.eviware.soapui.impl.wsdl.teststeps.assertions;

public class SoapFaultAssertion {
}
