/*
 * Retrofit converter factory that turns every request and response body type into a Gson-backed
 * converter. Both directions look up a TypeAdapter for the requested Type from one shared Gson
 * instance and wrap it in GsonRequestBodyConverter or GsonResponseBodyConverter.
 */
package com.gardavio.mypolice;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        // The no-argument form uses a Gson with default settings.
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit) {

        // Annotations are ignored: the adapter depends only on the declared type, and this factory
        // never declines a type by returning null.
        final TypeAdapter<?> adapter = gson.getAdapter(JsonTypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit) {

        final TypeAdapter<?> adapter = gson.getAdapter(JsonTypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
