package com.gardavio.mypolice;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads a CalendarDate of the stored profile from the text ProfileSerializer writes.
 */
public class CalendarDateDeserializer implements JsonDeserializer<CalendarDate> {
    @Override
    public CalendarDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return DateConverter.parse(json.getAsString());
    }
}
