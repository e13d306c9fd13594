/*
 * Gson deserializer that turns a numeric 0 or 1 into Boolean false or true.
 */
package com.galvovan.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanTypeAdapter implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        int code = json.getAsInt();
        // Any other integer, for example 2 or -1, yields null rather than an error.
        return ( code == 0 ) ? Boolean.FALSE : ( code == 1 ) ? Boolean.TRUE : null;
    }
}
