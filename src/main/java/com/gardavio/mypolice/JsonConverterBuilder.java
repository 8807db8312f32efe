package com.gardavio.mypolice;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Builds a JsonConverter with the app's field names plus the given adapters and date format.
 */
public class JsonConverterBuilder {
    public final GsonBuilder builder = JsonSupport.builder();

    public JsonConverterBuilder registerTypeAdapter(Type type, Object adapter) {
        builder.registerTypeAdapter(type, adapter);
        return this;
    }

    public JsonConverterBuilder setDateFormat(String pattern) {
        builder.setDateFormat(pattern);
        return this;
    }

    public JsonConverter create() {
        return new JsonConverter(builder.create());
    }
}
