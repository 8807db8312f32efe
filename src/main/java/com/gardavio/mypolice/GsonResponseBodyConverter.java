/*
 * Retrofit converter that reads a whole HTTP response body as one JSON value with a Gson
 * TypeAdapter.
 */
package com.gardavio.mypolice;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        JsonReader jsonReader = this.gson.newJsonReader(body.charStream());
        try {
            T result = this.adapter.read(jsonReader);
            // Anything other than END_DOCUMENT after the value is trailing content, so input like
            // {}{} fails instead of quietly returning only the first object.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            } else {
                return result;
            }
        } finally {
            // The body is closed on success, on the trailing-content error and on any read
            // failure.
            body.close();
        }
    }
}
