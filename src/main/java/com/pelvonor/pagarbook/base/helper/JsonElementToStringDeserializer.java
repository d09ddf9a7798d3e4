/*
 * Gson deserializer that, whatever target type is asked for, returns the element's JSON text as a
 * String, so a field can hold raw JSON.
 */
package com.pelvonor.pagarbook.base.helper;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import app.util2.NullChecks;

public final class JsonElementToStringDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        // A new Gson instance is built on every call to turn the element back into text.
        String json = new Gson().toJson(jsonElement);
        NullChecks.checkNotNullMessage(json, "Gson().toJson(jsonElement)");
        return json;
    }
}
