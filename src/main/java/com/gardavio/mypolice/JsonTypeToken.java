package com.gardavio.mypolice;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type from an anonymous subclass: new JsonTypeToken<List<Phone>>() {}.getType().
 */
public abstract class JsonTypeToken<T> {
    public final Type type;

    protected JsonTypeToken() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }

    /**
     * Gson's token for a type, as the converter factories ask Gson for adapters.
     */
    public static TypeToken<?> get(Type type) {
        return TypeToken.get(type);
    }
}
