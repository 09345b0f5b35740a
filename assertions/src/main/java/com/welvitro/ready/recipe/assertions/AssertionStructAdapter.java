/*
 * Builds assertion structs from Gson JSON by reading a required "type" string and switching on it,
 * with an optional "name" that stays null when absent. Each known type reads its own members from
 * the same object, with boolean options going through readFlag and status-code lists through
 * readStringArray. Any type not matched is handed back to the Gson context to bind as a
 * PluginAssertionStruct, so an unfamiliar type yields a plugin struct rather than an error.
 */
package com.welvitro.ready.recipe.assertions;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class AssertionStructAdapter implements JsonDeserializer<AssertionStruct> {
    @Override
    public AssertionStruct deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext ctx) throws JsonParseException {
        // getAsJsonObject throws if the element is an array or a primitive, so each assertion must
        // arrive as a JSON object.
        JsonObject obj = jsonElement.getAsJsonObject();

        // Gson returns null for a missing member, so an object without "type" fails here with a
        // NullPointerException before any dispatch.
        String assertionType = obj.get("type").getAsString();

        JsonElement nameElement = obj.get("name");
        String assertionName = nameElement != null ? nameElement.getAsString() : null;

        // These type strings match the ids in AssertionTypeResolver.typeFromId, which maps the
        // same names to the same classes for Jackson, so a new type needs a case in both.
        switch (assertionType) {
            case "Contains":
                // "token" is required, while absent options default to false; for example
                // {"type":"Contains","token":"OK","ignoreCase":true} gives ignoreCase true and
                // useRegexp false.
                return new SimpleContainsAssertionStruct(assertionName, obj.get("token").getAsString(), readFlag(obj, "ignoreCase"), readFlag(obj, "useRegexp"));
            case "Not Contains":
                return new SimpleNotContainsAssertionStruct(assertionName, obj.get("token").getAsString(), readFlag(obj, "ignoreCase"), readFlag(obj, "useRegexp"));
            case "Response SLA":
                // The limit is passed on as text, so a JSON number 200 arrives as "200" without
                // being parsed here.
                return new ResponseSLAAssertionStruct(assertionName, obj.get("maxResponseTime").getAsString());
            case "XPath Match":
                return new XPathContainsAssertionStruct(assertionName,
                        obj.get("xpath").getAsString(),
                        obj.get("expectedContent").getAsString(),
                        readFlag(obj, "allowWildcards"),
                        readFlag(obj, "ignoreNamespaces"),
                        readFlag(obj, "ignoreComments"));
            case "Invalid HTTP Status Codes":
                // The codes member must be a JSON array; getAsJsonArray throws for any other
                // value, and a missing member fails on null.
                return new InvalidHttpStatusCodesAssertionStruct(assertionName, readStringArray(obj.get("invalidStatusCodes").getAsJsonArray()));
            case "Valid HTTP Status Codes":
                return new ValidHttpStatusCodesAssertionStruct(assertionName, readStringArray(obj.get("validStatusCodes").getAsJsonArray()));
            case "Script Assertion":
                return new GroovyScriptAssertionStruct(assertionName, obj.get("script").getAsString());
            case "SOAP Fault":
                return new SoapFaultAssertionStruct(assertionName);
            case "Not SOAP Fault":
                return new NotSoapFaultAssertionStruct(assertionName);
            case "Schema Compliance":
                return new SchemaComplianceAssertionStruct(assertionName);
            case "JDBC Timeout":
                return new JdbcTimeoutAssertionStruct(assertionName, obj.get("timeout").getAsString());
            case "JDBC Status":
                return new JdbcStatusAssertionStruct(assertionName);
            case "JsonPath Match":
                return new JsonPathContentAssertionStruct(
                        assertionName,
                        obj.get("jsonPath").getAsString(),
                        obj.get("expectedContent").getAsString(),
                        readFlag(obj, "allowWildcards"));
            case "JsonPath Count":
                return new JsonPathCountAssertionStruct(
                        assertionName,
                        obj.get("jsonPath").getAsString(),
                        obj.get("expectedCount").getAsString(),
                        readFlag(obj, "allowWildcards"));
            case "XQuery Match":
                return new XQueryContainsAssertionStruct(
                        assertionName,
                        obj.get("xquery").getAsString(),
                        obj.get("expectedContent").getAsString(),
                        readFlag(obj, "allowWildcards"));
            case "JsonPath Existence Match":
                // Only this type treats expectedContent as optional, supplying "true" when the
                // member is absent.
                JsonElement expectedContentElement = obj.get("expectedContent");
                return new JsonPathExistenceAssertionStruct(
                        assertionName,
                        obj.get("jsonPath").getAsString(),
                        expectedContentElement == null ? "true" : expectedContentElement.getAsString());
            default:
                // Unknown type names, such as those from plugins, are bound through the context
                // with the whole object, so PluginAssertionStruct sees every member including
                // "type".
                return ctx.deserialize(obj, PluginAssertionStruct.class);
        }
    }

    /**
     * Converts each element with getAsString, so ["200", 404] yields {"200", "404"}, and an empty
     * array gives an empty result.
     */
    private String[] readStringArray(JsonArray jsonArray) {
        String[] result = new String[jsonArray.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = jsonArray.get(i).getAsString();
        }

        return result;
    }

    /**
     * A missing option counts as false; a present value goes through getAsBoolean, where a string
     * such as "true" also reads as true.
     */
    private boolean readFlag(JsonObject obj, String name) {
        JsonElement element = obj.get(name);
        return element != null && element.getAsBoolean();
    }

}
