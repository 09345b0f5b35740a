/*
 * Checks that one recipe turns into the right assertion structs both through JsonRecipeParser and
 * through Jackson directly. It then applies a struct to a real assertion and reads back the
 * values. It also checks the default expected content of a JsonPath existence entry.
 */
package com.welvitro.ready.recipe.assertions;

import com.eviware.soapui.impl.wsdl.teststeps.assertions.SimpleContainsAssertion;
import com.eviware.soapui.impl.wsdl.teststeps.assertions.XPathContainsAssertion;
import com.eviware.soapui.impl.wsdl.teststeps.assertions.json.JsonPathExistenceAssertion;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvitro.ready.recipe.JsonRecipeParser;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RecipeAssertionsTest {
    /**
     * Six entries, one per struct type. Optional flags are left out so the tests can check their
     * false defaults. The last type has no struct of its own and is expected to land in
     * PluginAssertionStruct.
     */
    private static final String RECIPE = "{\"assertions\": ["
            + "{\"type\": \"Contains\", \"name\": \"has id\", \"token\": \"id\", \"ignoreCase\": true},"
            + "{\"type\": \"XPath Match\", \"xpath\": \"//a\", \"expectedContent\": \"1\", \"ignoreComments\": true},"
            + "{\"type\": \"Valid HTTP Status Codes\", \"validStatusCodes\": [\"200\", \"201\"]},"
            + "{\"type\": \"JsonPath Count\", \"jsonPath\": \"$.items\", \"expectedCount\": 3},"
            + "{\"type\": \"SOAP Fault\"},"
            + "{\"type\": \"Checked By Plugin\", \"name\": \"custom\"}]}";
    /**
     * Ordered like RECIPE's entries, so a match proves each entry got the right class in the right
     * position.
     */
    private static final List<Class<?>> TYPES = Arrays.asList(SimpleContainsAssertionStruct.class, XPathContainsAssertionStruct.class,
            ValidHttpStatusCodesAssertionStruct.class, JsonPathCountAssertionStruct.class, SoapFaultAssertionStruct.class,
            PluginAssertionStruct.class);

    @Test
    public void gsonPathReadsEachTypeOfARecipeAndAppliesItsValues() {
        // Index 5 is the "Checked By Plugin" entry; its type and name must come through unchanged.
        List<AssertionStruct<?>> structs = new JsonRecipeParser().parseAssertions(RECIPE);
        assertEquals(TYPES, typesOf(structs));
        assertEquals("Checked By Plugin", structs.get(5).type);
        assertEquals("custom", structs.get(5).name);

        XPathContainsAssertion xpath = new XPathContainsAssertion();
        ((XPathContainsAssertionStruct) structs.get(1)).apply(xpath);
        assertEquals("//a", xpath.getPath());
        assertEquals("1", xpath.getExpectedContent());
        // Both flags are absent from the XPath entry, so both must be false; the one flag that was
        // given must be true.
        assertFalse(xpath.isAllowWildcards() || xpath.isIgnoreNamespaces());
        assertTrue(xpath.isIgnoreComments());
    }

    @Test
    public void jacksonPathReadsEachTypeOfARecipeAndAppliesItsValues() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Reads the "assertions" array straight into AssertionStruct[]. This relies on
        // AssertionStruct's Jackson setup to choose each subclass from "type".
        List<AssertionStruct<?>> structs = Arrays.asList(mapper.treeToValue(mapper.readTree(RECIPE).get("assertions"), AssertionStruct[].class));
        assertEquals(TYPES, typesOf(structs));
        assertEquals("Checked By Plugin", structs.get(5).type);

        SimpleContainsAssertion contains = new SimpleContainsAssertion();
        ((SimpleContainsAssertionStruct) structs.get(0)).apply(contains);
        assertEquals("has id", structs.get(0).name);
        assertEquals("id", contains.getToken());
        assertTrue(contains.isIgnoreCase());
        assertFalse(contains.isUseRegexp());
    }

    /**
     * The entry gives no expectedContent, and the struct must fill in "true".
     */
    @Test
    public void jsonPathExistenceWithoutExpectedContentExpectsTrueThroughGson() {
        AssertionStruct<?> struct = new JsonRecipeParser().parseAssertions(
                "{\"assertions\": [{\"type\": \"JsonPath Existence Match\", \"jsonPath\": \"$.id\"}]}").get(0);
        JsonPathExistenceAssertion existence = new JsonPathExistenceAssertion();
        ((JsonPathExistenceAssertionStruct) struct).apply(existence);
        assertEquals("true", existence.getExpectedContent());
    }

    /**
     * Collects each struct's runtime class in list order, for comparison with TYPES.
     */
    private static List<Class<?>> typesOf(List<AssertionStruct<?>> structs) {
        List<Class<?>> types = new ArrayList<>();
        for (AssertionStruct<?> struct : structs) {
            types.add(struct.getClass());
        }
        return types;
    }
}
