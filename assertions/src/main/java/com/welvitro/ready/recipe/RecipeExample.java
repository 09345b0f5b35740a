package com.welvitro.ready.recipe;

import com.welvitro.ready.recipe.assertions.AssertionStruct;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the recipe file named by the first argument through JsonRecipeParser and prints, per
 * assertion, its type, its name and the struct class it became.
 */
public class RecipeExample {
    public static void main(String[] args) throws IOException {
        // The file is decoded as UTF-8. With no argument, args[0] throws before any parsing.
        String recipe = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        for (AssertionStruct<?> assertion : new JsonRecipeParser().parseAssertions(recipe)) {
            // An assertion without a name prints as "null".
            System.out.println(assertion.type + " | " + assertion.name + " | " + assertion.getClass().getSimpleName());
        }
    }
}
