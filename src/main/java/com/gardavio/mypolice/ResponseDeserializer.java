package com.gardavio.mypolice;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads the raw JSON value as a CalendarDate without checking its type or nullness.
 */
public class ResponseDeserializer implements JsonDeserializer<CalendarDate> {
    @Override
    public CalendarDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return DateConverter.parse(json.getAsString());
    }
}
