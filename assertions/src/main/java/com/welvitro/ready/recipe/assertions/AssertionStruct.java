package com.welvitro.ready.recipe.assertions;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonTypeIdResolver;

/**
 * One assertion of a recipe: its type id, its name and the values that apply sets on an assertion
 * of that type. Jackson picks the subclass from "type" through AssertionTypeResolver, Gson through
 * AssertionStructAdapter.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CUSTOM, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type", visible = true)
@JsonTypeIdResolver(AssertionTypeResolver.class)
public abstract class AssertionStruct<T> {
    /**
     * Each built-in subclass passes a fixed literal. PluginAssertionStruct keeps whatever type the
     * JSON gave.
     */
    public final String type;
    public final String name;

    protected AssertionStruct(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Package-private, so only code in this package can apply a struct to a target.
     */
    abstract void apply(T target);
}
