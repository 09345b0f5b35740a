/*
 * Lets Jackson pick the concrete assertion struct class from a custom type id, using the same
 * names the Gson adapter switches on. Jackson calls init with the declared base type, which
 * typeFromId then narrows to the subclass chosen by each id. Serialization goes the other way,
 * reading the struct's public "type" field by reflection. Ids not listed fall back to
 * PluginAssertionStruct, so typeFromId never rejects an id.
 */
package com.welvitro.ready.recipe.assertions;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.DatabindContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.jsontype.TypeIdResolver;
import com.fasterxml.jackson.databind.type.TypeFactory;

public class AssertionTypeResolver implements TypeIdResolver {

    /**
     * Set by init and null until then, so typeFromId and idFromBaseType rely on Jackson calling
     * init first.
     */
    private JavaType baseType;

    @Override
    public void init(JavaType baseType) {
        this.baseType = baseType;
    }

    @Override
    public String idFromValue(Object value) {
        return idFromValueAndType(value, value.getClass());
    }

    @Override
    public String idFromValueAndType(Object value, Class<?> suggestedType) {
        // getField finds only public fields, inherited ones included, so the id is whatever string
        // the struct's public "type" field holds.
        try {
            return (String) suggestedType.getField("type").get(value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String idFromBaseType() {
        // Passes a null value, so this yields an id only when the base class's "type" field is
        // static; otherwise the read fails as described above.
        return idFromValueAndType(null, baseType.getRawClass());
    }

    @Override
    public JavaType typeFromId(String id) {
        // constructSpecializedType keeps baseType's information and narrows it to the subclass,
        // e.g. "Contains" becomes baseType specialized to SimpleContainsAssertionStruct.
        TypeFactory typeFactory = TypeFactory.defaultInstance();

        switch (id) {
            case "Contains":
                return typeFactory.constructSpecializedType(baseType, SimpleContainsAssertionStruct.class);
            case "Not Contains":
                return typeFactory.constructSpecializedType(baseType, SimpleNotContainsAssertionStruct.class);
            case "Response SLA":
                return typeFactory.constructSpecializedType(baseType, ResponseSLAAssertionStruct.class);
            case "XPath Match":
                return typeFactory.constructSpecializedType(baseType, XPathContainsAssertionStruct.class);
            case "Invalid HTTP Status Codes":
                return typeFactory.constructSpecializedType(baseType, InvalidHttpStatusCodesAssertionStruct.class);
            case "Valid HTTP Status Codes":
                return typeFactory.constructSpecializedType(baseType, ValidHttpStatusCodesAssertionStruct.class);
            case "Script Assertion":
                return typeFactory.constructSpecializedType(baseType, GroovyScriptAssertionStruct.class);
            case "SOAP Fault":
                return typeFactory.constructSpecializedType(baseType, SoapFaultAssertionStruct.class);
            case "Not SOAP Fault":
                return typeFactory.constructSpecializedType(baseType, NotSoapFaultAssertionStruct.class);
            case "Schema Compliance":
                return typeFactory.constructSpecializedType(baseType, SchemaComplianceAssertionStruct.class);
            case "JDBC Timeout":
                return typeFactory.constructSpecializedType(baseType, JdbcTimeoutAssertionStruct.class);
            case "JDBC Status":
                return typeFactory.constructSpecializedType(baseType, JdbcStatusAssertionStruct.class);
            case "JsonPath Match":
                return typeFactory.constructSpecializedType(baseType, JsonPathContentAssertionStruct.class);
            case "JsonPath Count":
                return typeFactory.constructSpecializedType(baseType, JsonPathCountAssertionStruct.class);
            case "XQuery Match":
                return typeFactory.constructSpecializedType(baseType, XQueryContainsAssertionStruct.class);
            case "JsonPath Existence Match":
                return typeFactory.constructSpecializedType(baseType, JsonPathExistenceAssertionStruct.class);
            // Any id not listed above, for example a plugin's own type name, maps here.
            default:
                return typeFactory.constructSpecializedType(baseType, PluginAssertionStruct.class);
        }
    }

    @Override
    public JavaType typeFromId(DatabindContext context, String id) {
        // The context adds nothing; resolution depends only on the id and baseType.
        return typeFromId(id);
    }

    @Override
    public String getDescForKnownTypeIds() {
        // Null means Jackson has no list of known ids to show in its error messages.
        return null;
    }

    @Override
    public JsonTypeInfo.Id getMechanism() {
        // CUSTOM tells Jackson the ids come from this resolver rather than from class names.
        return JsonTypeInfo.Id.CUSTOM;
    }
}
