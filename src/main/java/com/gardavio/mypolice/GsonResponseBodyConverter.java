package com.gardavio.mypolice;

import com.google.gson.JsonIOException;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody body) {
        JsonReader jsonReader = this.gson.newJsonReader(body.charStream());
        try {
            T result = this.adapter.read(jsonReader);
            // Trailing content after the first JSON value fails the whole conversion instead of
            // being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            } else {
                return result;
            }
        } finally {
            // The body is closed on success and on every thrown exception.
            body.close();
        }
    }
}
