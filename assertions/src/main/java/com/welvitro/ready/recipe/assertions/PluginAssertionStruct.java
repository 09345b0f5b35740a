package com.welvitro.ready.recipe.assertions;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An assertion whose type no built-in struct knows, such as one that a plug-in adds: it keeps the
 * type and the name, and has no values of its own to apply.
 */
public class PluginAssertionStruct extends AssertionStruct<Object> {
    /**
     * Unlike the built-in structs, the type comes from the JSON, so any type string is kept as
     * given.
     */
    public PluginAssertionStruct(@JsonProperty("type") String type, @JsonProperty("name") String name) {
        super(type, name);
    }

    @Override
    void apply(Object target) {
    }
}
