/*
 * Gson deserializer that builds a RegionsConfig from the element's string value. getAsString
 * throws when the element is not a primitive or a single-element array.
 */
package com.gardavio.mypolice;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class ResponseDeserializer implements JsonDeserializer<RegionsConfig> {
    @Override
    public RegionsConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return new RegionsConfig(json.getAsString());
    }
}
