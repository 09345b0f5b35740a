/*
 * Recipe entry for a schema compliance assertion: only the name and the "Schema Compliance" label
 * reach the base, and apply sets nothing on the target.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.SchemaComplianceAssertion;
import com.fasterxml.jackson.annotation.JsonProperty;

public class SchemaComplianceAssertionStruct extends AssertionStruct<SchemaComplianceAssertion> {
    public SchemaComplianceAssertionStruct(@JsonProperty("name") String name) {
        super("Schema Compliance", name);
    }

    @Override
    void apply(SchemaComplianceAssertion target) {
    }
}
