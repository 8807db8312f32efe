package com.gardavio.mypolice;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's one Gson setup: field names come from Gson's @SerializedName (read by Gson itself),
 * then @JsonKey or the app's @SerializedName, in that order, else the field's own name.
 */
public final class JsonSupport {
    public static final FieldNamingStrategy NAMES = field -> {
        JsonKey b = field.getAnnotation(JsonKey.class);
        if (b != null) {
            return b.value();
        }
        SerializedName c = field.getAnnotation(SerializedName.class);
        return c != null ? c.value() : field.getName();
    };

    private static final Gson GSON = builder().create();

    private JsonSupport() {
    }

    public static GsonBuilder builder() {
        return new GsonBuilder().setFieldNamingStrategy(NAMES);
    }

    public static Gson gson() {
        return GSON;
    }
}
