package com.welvitro.ready.recipe.parser;

import com.welvitro.ready.recipe.assertions.AssertionStruct;

import java.util.List;

/**
 * Reads a recipe: the description of the assertions that the program adds for it.
 */
public interface RecipeParser {
    /**
     * Returns the assertions in recipe order. The JSON implementation gives an empty list when
     * there are none.
     */
    List<AssertionStruct<?>> parseAssertions(String recipe);
}
