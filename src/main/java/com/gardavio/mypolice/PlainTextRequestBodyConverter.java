/*
 * Lets Retrofit send String parameters as text/plain request bodies.
 */
package com.gardavio.mypolice;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Capable of converting {@link String} objects as {@code text/plain} request bodies.
 */
public class PlainTextRequestBodyConverter extends Converter.Factory {
  public static final MediaType CONTENT_TYPE = MediaType.parse("text/plain");

  @Override public Converter<?, RequestBody> requestBodyConverter(
      Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // A String body is wrapped in a RequestBody with the text/plain media type.
    if (String.class.equals(type)) {
      return new Converter<String, RequestBody>() {
        @Override public RequestBody convert(String value) {
          return RequestBody.create(CONTENT_TYPE, value);
        }
      };
    }
    // For any other type it returns null, so Retrofit asks the next registered factory.
    return null;
  }
}
