package com.gardavio.mypolice;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a CalendarDate of the stored profile as its ISO-8601 text, which
 * CalendarDateDeserializer reads back.
 */
public class ProfileSerializer implements JsonSerializer<CalendarDate> {
    @Override
    public JsonElement serialize(CalendarDate src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(DateConverter.format(src));
    }
}
