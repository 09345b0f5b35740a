/*
 * Turns a JSON recipe string into assertion structs, one per element of the top-level assertions
 * array, kept in array order.
 */
package com.welvitro.ready.recipe;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.welvitro.ready.recipe.assertions.AssertionStruct;
import com.welvitro.ready.recipe.assertions.AssertionStructAdapter;
import com.welvitro.ready.recipe.parser.RecipeParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON recipe; each element of its "assertions" array becomes a struct through
 * AssertionStructAdapter.
 */
public class JsonRecipeParser implements RecipeParser {
    /**
     * One Gson instance, with the AssertionStruct adapter registered, is reused for every element.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(AssertionStruct.class, new AssertionStructAdapter()).create();

    @Override
    public List<AssertionStruct<?>> parseAssertions(String recipe) {
        List<AssertionStruct<?>> structs = new ArrayList<>();
        // The root must be a JSON object. A missing assertions member makes getAsJsonArray return
        // null, which gives an empty list, while malformed JSON throws from parseString.
        JsonArray assertions = JsonParser.parseString(recipe).getAsJsonObject().getAsJsonArray("assertions");
        if (assertions != null) {
            for (JsonElement assertion : assertions) {
                structs.add(gson.fromJson(assertion, AssertionStruct.class));
            }
        }
        return structs;
    }
}
