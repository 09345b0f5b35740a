// Stand-in for the host program's "Schema Compliance" test assertion, which takes no values from a recipe.
package com.eviware.soapui.impl.wsdl.teststeps.assertions;

public class SchemaComplianceAssertion {
}
