// Stand-in for the host program's "JDBC Status" test assertion, which takes no values from a recipe.
package com.eviware.soapui.impl.wsdl.teststeps.assertions;

public class JdbcStatusAssertion {
}
