/*
 * Holds the Gson binding data for one reflected field: its JSON name, whether it is written and
 * read, its adapter, the Gson instance, its type token and a primitive flag. All fields are final.
 */
package app.adapter;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import com.google.gson.reflect.TypeToken;

public final class FieldBinding {
    public final Field field;
    public final boolean deserialized;
    public final boolean primitive;
    public final Gson gson;
    public final TypeToken jsonAdapter;
    public final com.google.gson.TypeAdapter typeAdapter;
    public final String serializedName;
    public final boolean serialized;
    public final boolean blockInherited;

    /**
     * The parameters come in a different order from the field declarations, so callers must match
     * this positional order exactly.
     */
    public FieldBinding(String serializedName, boolean serialized, boolean deserialized, Field field, boolean blockInherited, com.google.gson.TypeAdapter typeAdapter, Gson gson, TypeToken jsonAdapter, boolean primitive) {
        this.field = field;
        this.blockInherited = blockInherited;
        this.typeAdapter = typeAdapter;
        this.gson = gson;
        this.jsonAdapter = jsonAdapter;
        this.primitive = primitive;
        this.serializedName = serializedName;
        this.serialized = serialized;
        this.deserialized = deserialized;
    }
}
