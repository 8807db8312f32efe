/*
 * Thin wrapper over one Gson, with each method delegating directly to it. The no-argument
 * constructor uses the shared instance from JsonSupport.gson(), whose naming strategy reads
 * @JsonKey and SerializedName.
 */
package com.gardavio.mypolice;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Reads and writes JSON with the app's field names.
 */
public class JsonConverter {
    public final Gson gson;

    public JsonConverter() {
        this(JsonSupport.gson());
    }

    public JsonConverter(Gson gson) {
        this.gson = gson;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
